// Part of the backend stand-in (see StubServer): the users' shopping orders and their messages.
// "orders" holds every order the rebate service knows; an order whose user_id is "" is not yet
// claimed, and a user claims it by its number. order_type: 7 unpaid, 2 paid, 6 completed,
// 4/8/10/11 closed or invalid; "pict" names its picture (/img/<pict>.png). "messages" are a user's own, "system_messages" go to everyone.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderApi {
    /** Orders per page of the order list. */
    static final int PAGE = 10;

    static void register(final StubServer s) {
        final Store st = s.store;
        final String base = "http://127.0.0.1:" + StubServer.PORT;
        // Order counts of the user by status.
        s.route("/api/order/summary", req -> {
            if (st.find("users", "user_id", req.str("user_id")) == null) {
                return Store.reply(500, "请先登录");
            }
            JsonObject counts = new JsonObject();
            String[][] groups = {{"all", "0"}, {"unpaid", "7"}, {"paid", "2"}, {"completed", "6"}, {"invalid", "4,8,10,11"}};
            for (String[] g : groups) {
                counts.addProperty(g[0], mine(st, req.str("user_id"), g[1]).size());
            }
            return Store.ok(counts);
        });
        // The user's orders of one status (0 = all, or a comma list of types), newest first, by page.
        s.route("/api/order/list", req -> {
            JsonObject reply;
            if (st.find("users", "user_id", req.str("buyer_id")) == null) {
                reply = Store.reply(500, "请先登录");
                reply.add("result_data", new JsonArray());
                return reply;
            }
            List<JsonObject> orders = mine(st, req.str("buyer_id"), req.str("order_status"));
            int from = Math.max(0, (req.num("pageNo", 1) - 1) * PAGE);
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(orders.size(), from + PAGE); i++) {
                JsonObject o = orders.get(i).deepCopy();
                o.addProperty("auction_pict_url", base + "/img/" + o.remove("pict").getAsString() + ".png");
                out.add(o);
            }
            return Store.ok(out);
        });
        // Claim an order by its number: an unclaimed order becomes the user's.
        s.route("/api/order/find", req -> {
            String user = req.str("user_id");
            if (st.find("users", "user_id", user) == null) {
                return Store.reply(500, "请先登录");
            }
            JsonObject order = st.find("orders", "order_id", req.str("user_order_id"));
            if (order == null) {
                return Store.reply(404, "订单不存在");
            }
            if (!order.get("user_id").getAsString().isEmpty()) {
                return Store.reply(409, "订单已被认领");
            }
            order.addProperty("user_id", user);
            return Store.reply(200, "找回成功");
        });
        // Messages: type "system" for everyone, otherwise the signed-in user's own.
        s.route("/api/msg/list", req -> {
            JsonArray out = new JsonArray();
            if (req.str("type").equals("system")) {
                out.addAll(st.list("system_messages").deepCopy());
                return Store.ok(out);
            }
            if (st.find("users", "user_id", req.str("user_id")) == null) {
                JsonObject reply = Store.reply(500, "请先登录");
                reply.add("result_data", out);
                return reply;
            }
            for (JsonElement e : st.list("messages")) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(req.str("user_id"))) {
                    out.add(e.deepCopy());
                }
            }
            return Store.ok(out);
        });
    }

    /** The user's orders whose type is in the status ("0" = all), newest first. */
    private static List<JsonObject> mine(Store st, String user, String status) {
        List<String> types = Arrays.asList(status.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsString().equals(user)
                    && (status.equals("0") || types.contains(o.get("order_type").getAsString()))) {
                out.add(0, o);
            }
        }
        return out;
    }
}
