// Part of the backend stand-in (see StubServer): the user's profile. User info, avatar upload and the stored
// avatars, Alipay binding, nickname, feedback, WeChat login and binding a phone to a WeChat account.
// Names that the app sends as UTF-8 bytes read as ISO-8859-1 (real name, nickname) are decoded back here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class ProfileApi {

    static void register(final StubServer s) {
        final Store st = s.store;
        s.route("/api/user/info", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            JsonObject u = new JsonObject();
            u.addProperty("id", text(user, "user_id", ""));
            u.addProperty("nickname", text(user, "user_nick", ""));
            u.addProperty("head", text(user, "user_head", ""));
            u.addProperty("phone", text(user, "user_phone", ""));
            u.addProperty("is_accredit", !text(user, "user_alipay", "").isEmpty());
            u.addProperty("alipaynum", text(user, "user_alipay", ""));
            u.addProperty("real_name", text(user, "user_realname", ""));
            u.addProperty("integral", Integer.parseInt(text(user, "integral", "0")));
            for (String money : new String[]{"balance", "rebate", "arrival", "accumulate"}) {
                u.addProperty(money, text(user, money, "0.00"));
            }
            JsonObject o = Store.reply(200, "成功");
            o.add("result_user", u);
            return o;
        });
        // Multipart: field user_id, file part img. The head URL changes with every upload.
        s.route("/api/user/avatar", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            byte[] img = req.files.get("img");
            if (user == null || img == null || img.length == 0) {
                return Store.reply(201, user == null ? "请先登录" : "请选择图片");
            }
            JsonObject avatars = st.data.has("avatars") ? st.obj("avatars") : new JsonObject();
            st.data.add("avatars", avatars);
            avatars.addProperty(req.str("user_id"), Base64.getEncoder().encodeToString(img));
            user.addProperty("user_head", "http://127.0.0.1:" + StubServer.PORT + "/api/user/head?user_id="
                    + req.str("user_id") + "&v=" + UUID.randomUUID().toString().substring(0, 8));
            return Store.reply(200, "上传成功");
        });
        s.route("/api/user/head", req -> {
            JsonElement img = st.data.has("avatars") ? st.obj("avatars").get(req.str("user_id")) : null;
            return img == null ? Store.reply(201, "没有头像") : Base64.getDecoder().decode(img.getAsString());
        });
        s.route("/api/user/bind_alipay", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            String account = req.str("user_alipay");
            String name = utf8(req.str("user_realname"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            if (name.isEmpty() || !(account.matches("^1[3-9]\\d{9}$") || account.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"))) {
                return Store.reply(202, "请输入正确的支付宝帐号和姓名");
            }
            user.addProperty("user_alipay", account);
            user.addProperty("user_realname", name);
            return Store.reply(200, "绑定成功");
        });
        s.route("/api/user/nick", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            String nick = utf8(req.str("user_nick"));
            if (user == null || !text(user, "token", "").equals(req.str("token_text"))) {
                return Store.reply(201, "请先登录");
            }
            if (nick.isEmpty() || nick.length() > 12) {
                return Store.reply(202, "昵称为1-12个字符");
            }
            user.addProperty("user_nick", nick);
            return Store.reply(200, "修改成功");
        });
        s.route("/api/user/feedback", req -> {
            if (st.find("users", "user_id", req.str("user_id")) == null) {
                return Store.reply(201, "请先登录");
            }
            if (req.str("user_text").trim().isEmpty()) {
                return Store.reply(202, "请先输入内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("user_id", req.str("user_id"));
            f.addProperty("user_text", req.str("user_text"));
            st.list("feedback").add(f);
            return Store.reply(200, "感谢您的反馈");
        });
        // The account of a WeChat unionid (return_value), made on first login; 500 until it has a phone.
        s.route("/api/user/wx_login", req -> {
            String unionid = req.str("return_value");
            if (unionid.isEmpty()) {
                return Store.reply(201, "微信授权失败");
            }
            JsonObject user = st.find("users", "wx_unionid", unionid);
            if (user == null) {
                user = newUser(st);
                user.addProperty("wx_unionid", unionid);
                user.addProperty("user_nick", req.str("user_nick"));
                user.addProperty("user_head", req.str("user_head"));
            }
            if (text(user, "user_phone", "").isEmpty()) {
                return Store.reply(500, "请绑定手机号");
            }
            JsonObject o = Store.reply(200, "登录成功");
            o.addProperty("result_token", text(user, "token", ""));
            o.addProperty("result_user_id", text(user, "user_id", ""));
            o.addProperty("result_phone", text(user, "user_phone", ""));
            return o;
        });
        // Binds the phone (code from /api/sms/send) to the WeChat account; a phone that already has an
        // account takes the WeChat login over instead.
        s.route("/api/user/bind_phone", req -> {
            String phone = req.str("user_phone");
            String invite = req.str("invitation_code");
            JsonObject codes = st.data.has("sms_codes") ? st.obj("sms_codes") : new JsonObject();
            if (req.str("user_code").isEmpty() || !codes.has(phone)
                    || !codes.get(phone).getAsString().equals(req.str("user_code"))) {
                return Store.reply(203, "验证码错误");
            }
            if (!invite.isEmpty() && st.find("users", "user_id", invite) == null) {
                return Store.reply(204, "邀请码错误");
            }
            codes.remove(phone);
            JsonObject wx = st.find("users", "wx_unionid", req.str("open_id"));
            JsonObject user = st.find("users", "user_phone", phone);
            if (user == null) {
                user = wx != null ? wx : newUser(st);
                user.addProperty("user_phone", phone);
            } else if (wx != null && wx != user) {
                st.list("users").remove(wx);
            }
            user.addProperty("wx_unionid", req.str("open_id"));
            if (!invite.isEmpty()) {
                user.addProperty("promoter_id", invite);
            }
            JsonObject o = Store.reply(200, "绑定成功");
            o.addProperty("result_token_text", text(user, "token", ""));
            o.addProperty("result_user_id", text(user, "user_id", ""));
            return o;
        });
        WeChatHost.register(s);
    }

    private static String text(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** Undoes the app's UTF-8-bytes-as-ISO-8859-1 encoding of names. */
    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static JsonObject newUser(Store st) {
        int id = 0;
        for (JsonElement e : st.list("users")) {
            id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(id + 1));
        user.addProperty("user_phone", "");
        user.addProperty("user_password", "");
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("user_nick", "");
        user.addProperty("user_head", "");
        user.addProperty("register_time", System.currentTimeMillis());
        st.list("users").add(user);
        return user;
    }
}
