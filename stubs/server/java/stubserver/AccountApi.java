// Part of the backend stand-in (see StubServer): accounts. SMS codes, registration, password and
// quick login, code checks, changing the phone and the password, and the invite info of a user.
// There is no SMS gateway: the last code sent to each phone is kept in the store ("sms_codes")
// and printed to the server log.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

public class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(final StubServer s) {
        final Store st = s.store;
        s.route("/api/sms/send", req -> {
            String phone = req.str("user_phone");
            if (!phone.matches("\\d{11}")) {
                return Store.reply(201, "请输入正确手机号码");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            codes(st).addProperty(phone, code);
            StubServer.log("SMS code for " + phone + ": " + code);
            return Store.reply(200, "验证码已发送");
        });
        // The WeChat bind-phone screen's code (ApiConstants.SEND_CODE_URL): a phone with no account is first
        // asked for an invitation code (201); with one (even empty), or for a phone with an account (202), it is sent.
        s.route("/api/sms/send_bind", req -> {
            String phone = req.str("user_phone");
            boolean known = st.find("users", "user_phone", phone) != null;
            if (!phone.matches("\\d{11}")) {
                return Store.reply(203, "请输入正确手机号码");
            }
            if (!known && !req.body.has("invite_code")) {
                return Store.reply(201, "新用户请填写邀请码");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            codes(st).addProperty(phone, code);
            StubServer.log("SMS code for " + phone + ": " + code);
            return Store.reply(known ? 202 : 200, "验证码已发送");
        });
        s.route("/api/user/register", req -> {
            String phone = req.str("user_phone");
            String password = req.str("user_password");
            if (!phone.matches("\\d{11}")) {
                return Store.reply(201, "请输入正确手机号码");
            }
            if (password.length() < 6 || password.length() > 16) {
                return Store.reply(201, "密码为6-16位");
            }
            if (st.find("users", "user_phone", phone) != null) {
                return Store.reply(202, "该手机号已注册");
            }
            if (!useCode(st, phone, req.str("user_code"))) {
                return Store.reply(203, "验证码错误");
            }
            return signedIn(newUser(st, phone, password), "注册成功");
        });
        s.route("/api/user/login", req -> {
            JsonObject user = st.find("users", "user_phone", req.str("user_phone"));
            if (user == null || !user.get("user_password").getAsString().equals(req.str("user_password"))) {
                return Store.reply(201, "用户名或密码错误");
            }
            return signedIn(user, "登录成功");
        });
        // Quick login signs up a phone that has no account yet ("登录即代表您同意《用户服务协议》").
        s.route("/api/user/quick_login", req -> {
            String phone = req.str("user_phone");
            if (!useCode(st, phone, req.str("user_dynamic_code"))) {
                return Store.reply(203, "验证码错误");
            }
            JsonObject user = st.find("users", "user_phone", phone);
            return signedIn(user != null ? user : newUser(st, phone, ""), "登录成功");
        });
        // The code sent to the user's own phone (first step of changing the phone).
        s.route("/api/sms/check", req -> {
            String phone = req.str("user_phone");
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null || !user.get("user_phone").getAsString().equals(phone)) {
                return Store.reply(201, "请先登录");
            }
            if (!useCode(st, phone, req.str("user_code"))) {
                return Store.reply(203, "验证码错误");
            }
            return Store.reply(200, "验证成功");
        });
        // Moves the account to a new phone; the code is the one sent to the new phone.
        s.route("/api/user/change_phone", req -> {
            String phone = req.str("user_phone");
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            if (!phone.matches("\\d{11}")) {
                return Store.reply(201, "请输入正确手机号码");
            }
            if (st.find("users", "user_phone", phone) != null) {
                return Store.reply(202, "该手机号已注册");
            }
            if (!useCode(st, phone, req.str("user_code"))) {
                return Store.reply(203, "验证码错误");
            }
            user.addProperty("user_phone", phone);
            return Store.reply(200, "更换成功");
        });
        s.route("/api/user/change_password", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null || !user.get("token").getAsString().equals(req.str("token_text"))
                    || !user.get("user_phone").getAsString().equals(req.str("user_phone"))) {
                return Store.reply(201, "请先登录");
            }
            return setPassword(st, user, req);
        });
        s.route("/api/user/reset_password", req -> {
            JsonObject user = st.find("users", "user_phone", req.str("user_phone"));
            if (user == null) {
                return Store.reply(201, "该手机号未注册");
            }
            return setPassword(st, user, req);
        });
        // Invite info shown by the web page screen's invite popup.
        s.route("/api/user/invited", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            JsonObject o = Store.reply(200, "成功");
            String base = "http://127.0.0.1:" + StubServer.PORT;
            o.addProperty("result_title", user.get("user_nick").getAsString() + "邀请你一起领券返利");
            o.addProperty("resulJs_content", "注册时填写邀请人" + user.get("user_phone").getAsString());
            o.addProperty("result_pic", user.get("user_head").getAsString());
            o.addProperty("result_url", base + "/h5/agreement.html?promoter_id=" + user.get("user_id").getAsString());
            return o;
        });
        s.rawRoute("127.0.0.1/h5/agreement.html", req -> HomeApi.page("用户服务协议", "使用本应用即表示您同意本协议。"));
    }

    /** The last code sent to the phone, or null (for tests: there is no SMS gateway). */
    public static String lastCode(Store store, String phone) {
        JsonObject codes = codes(store);
        return codes.has(phone) ? codes.get(phone).getAsString() : null;
    }

    private static JsonObject codes(Store store) {
        if (!store.data.has("sms_codes")) {
            store.data.add("sms_codes", new JsonObject());
        }
        return store.obj("sms_codes");
    }

    /** True when the code is the last one sent to the phone; a code works once. */
    private static boolean useCode(Store store, String phone, String code) {
        if (code.isEmpty() || !code.equals(lastCode(store, phone))) {
            return false;
        }
        codes(store).remove(phone);
        return true;
    }

    private static Object setPassword(Store store, JsonObject user, StubServer.Request req) {
        String password = req.str("user_password");
        if (password.length() < 6 || password.length() > 16) {
            return Store.reply(201, "密码为6-16位");
        }
        if (!useCode(store, user.get("user_phone").getAsString(), req.str("user_code"))) {
            return Store.reply(203, "验证码错误");
        }
        user.addProperty("user_password", password);
        return Store.reply(200, "密码已修改");
    }

    private static JsonObject newUser(Store store, String phone, String password) {
        int id = 0;
        for (int i = 0; i < store.list("users").size(); i++) {
            id = Math.max(id, store.list("users").get(i).getAsJsonObject().get("user_id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(id + 1));
        user.addProperty("user_phone", phone);
        user.addProperty("user_password", password);
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("user_nick", "用户" + phone.substring(7));
        user.addProperty("user_head", "");
        user.addProperty("register_time", System.currentTimeMillis());
        store.list("users").add(user);
        return user;
    }

    private static JsonObject signedIn(JsonObject user, String message) {
        JsonObject o = Store.reply(200, message);
        o.addProperty("result_token", user.get("token").getAsString());
        o.addProperty("result_user_id", user.get("user_id").getAsString());
        return o;
    }
}
