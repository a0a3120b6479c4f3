// Part of the backend stand-in (see StubServer): alliance partners and the team. Partner records
// ("partners": state 2 = partner, 4 = has quit), the three levels ("partner_levels"), the partner's
// orders ("partner_orders", fans' orders type 0 and orders from shared links type 1) and interest
// deposits ("partner_deposits"), with "days_ago" giving their day. The team is read from the users'
// promoter_id; balances are the users' "balance".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Every route registered here reads and changes the store's shared lists in place, so a partner
 * record that one request adds, quits or upgrades is what the next request finds.
 */
public class AllianceApi {
    private static final long DAY = 24L * 3600 * 1000;

    static void register(final StubServer s) {
        final Store st = s.store;
        final JsonObject conf = st.obj("partner_config");
        s.route("/api/partner/info", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            JsonObject level = level(st, p.get("level_id").getAsInt());
            JsonObject d = new JsonObject();
            d.addProperty("head", str(user, "user_head"));
            d.addProperty("level_head_cho", str(level, "level_head_cho"));
            d.addProperty("nickname", str(user, "user_nick"));
            d.addProperty("dislevel", str(level, "level_name"));
            d.addProperty("promoter", str(p, "promoter"));
            d.addProperty("level_up_type", p.get("level_up_type").getAsInt());
            JsonObject member = new JsonObject();
            for (String k : new String[] {"id", "level_name", "quit_money", "min_money"}) {
                member.add(k, level.get(k));
            }
            JsonObject data = new JsonObject();
            data.add("distributor", d);
            data.add("again_apply", conf.get("again_apply"));
            data.add("quit_day", conf.get("quit_day"));
            data.add("total_quota", p.get("total_quota"));
            data.add("member_level", member);
            data.add("dengji", st.list("partner_levels").deepCopy());
            return Store.ok(data);
        });
        // is_information: 0 deposits only, 1 commission only, 2 both.
        s.route("/api/partner/income", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            List<JsonObject> orders = of(st, "partner_orders", p, -1);
            List<JsonObject> deposits = of(st, "partner_deposits", p, -1);
            JsonObject data = new JsonObject();
            data.addProperty("is_information", orders.isEmpty() && !deposits.isEmpty() ? 0 : deposits.isEmpty() ? 1 : 2);
            data.addProperty("total_money", fmt(money(p, "commission")));
            data.addProperty("depositTotal", fmt(sum(deposits, "amount", 0, Integer.MAX_VALUE)));
            data.addProperty("currTotal", fmt(sum(orders, "commission", 0, 30)));
            data.addProperty("lastTotal", fmt(sum(orders, "commission", 30, 60)));
            data.addProperty("currDeposit", fmt(sum(deposits, "amount", 0, 30)));
            data.addProperty("lastDeposit", fmt(sum(deposits, "amount", 30, 60)));
            data.add("settlmet_hint", conf.get("settlmet_hint"));
            data.add("deposit_hint", conf.get("deposit_hint"));
            return Store.ok(data);
        });
        // day_num "0" today, "-1" yesterday, "7" / "30" the last 7 / 30 days; type "1" commission, "0" deposits.
        s.route("/api/partner/settlement", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            int from = 0;
            int to;
            switch (req.str("day_num")) {
                case "0": to = 1; break;
                case "-1": from = 1; to = 2; break;
                case "7": to = 7; break;
                case "30": to = 30; break;
                default: return Store.reply(201, "统计周期错误");
            }
            boolean commission = req.str("settlement_type").equals("1");
            List<JsonObject> items = of(st, commission ? "partner_orders" : "partner_deposits", p, -1);
            int count = 0;
            for (JsonObject o : items) {
                int day = o.get("days_ago").getAsInt();
                count += day >= from && day < to ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("pay_money", fmt(sum(items, commission ? "pay_money" : "amount", from, to)));
            data.addProperty("count", String.valueOf(count));
            data.addProperty("forecastIncom", fmt(sum(items, commission ? "commission" : "interest", from, to)));
            return Store.ok(data);
        });
        // Order tracking: the partner's orders, newest first; "type" 0 fans' orders, 1 shared links, absent both.
        s.route("/api/partner/orders", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            List<JsonObject> orders = of(st, "partner_orders", p, req.num("type", -1));
            Collections.sort(orders, Comparator.comparingInt(o -> o.get("days_ago").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                JsonObject row = o.deepCopy();
                row.addProperty("create_time", date(System.currentTimeMillis() - o.get("days_ago").getAsInt() * DAY));
                list.add(row);
            }
            return Store.ok(list);
        });
        s.route("/api/partner/reapply", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            JsonObject p = st.find("partners", "user_id", req.str("user_id"));
            JsonObject data = new JsonObject();
            int days = p == null ? 0 : reDays(p, conf);
            data.addProperty("re_day", p != null && p.get("state").getAsInt() == 2 ? -1 : days);
            data.addProperty("tips", days > 0 ? days + "天后可再次申请" : "可以申请");
            return Store.ok(data);
        });
        // is_again 0 first application, 4 re-application after quitting; approved at once (result_data 0).
        s.route("/api/partner/apply", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            JsonObject p = st.find("partners", "user_id", req.str("user_id"));
            if (p != null && p.get("state").getAsInt() == 2) {
                return Store.reply(202, "您已是合伙人");
            }
            if (p != null && (req.num("is_again", 0) != 4 || reDays(p, conf) > 0)) {
                return Store.reply(203, reDays(p, conf) + "天后可再次申请");
            }
            if (p == null) {
                p = new JsonObject();
                p.addProperty("user_id", req.str("user_id"));
                JsonObject promoter = st.find("users", "user_id", str(user, "promoter_id"));
                p.addProperty("promoter", str(promoter, "user_nick"));
                p.addProperty("total_quota", "0.00");
                p.addProperty("commission", "0.00");
                p.addProperty("level_up_type", 7);
                st.list("partners").add(p);
            }
            JsonObject lowest = null;
            for (JsonElement e : st.list("partner_levels")) {
                if (lowest == null || money(e.getAsJsonObject(), "quit_money").compareTo(money(lowest, "quit_money")) < 0) {
                    lowest = e.getAsJsonObject();
                }
            }
            p.addProperty("state", 2);
            p.add("level_id", lowest.get("id"));
            JsonObject o = Store.reply(200, "申请成功");
            o.addProperty("result_data", 0);
            return o;
        });
        s.route("/api/partner/quit", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            JsonObject level = level(st, p.get("level_id").getAsInt());
            if (money(p, "total_quota").compareTo(money(level, "min_money")) < 0) {
                return Store.reply(202, "累计佣金达到" + str(level, "min_money") + "元才能退出合伙人");
            }
            p.addProperty("state", 4);
            p.addProperty("quit_at", System.currentTimeMillis());
            return Store.reply(200, "已退出合伙人");
        });
        // Buying a higher level costs the difference of the deposits (quit_money). pay_type 1 pays from
        // the balance; 2 makes an Alipay order, paid only when Alipay confirms it (never, here).
        s.route("/api/partner/buy_level", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            JsonObject own = level(st, p.get("level_id").getAsInt());
            JsonObject target = level(st, req.num("level_id", 0));
            if (target == null) {
                return Store.reply(202, "没有这个等级");
            }
            BigDecimal diff = money(target, "quit_money").subtract(money(own, "quit_money"));
            if (diff.signum() <= 0) {
                return Store.reply(203, "您现是" + str(own, "level_name"));
            }
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (req.num("pay_type", 0) == 1) {
                BigDecimal balance = money(user, "balance");
                if (balance.compareTo(diff) < 0) {
                    return Store.reply(204, "余额不足");
                }
                user.addProperty("balance", fmt(balance.subtract(diff)));
                p.add("level_id", target.get("id"));
                return Store.ok(user.get("balance"));
            }
            if (req.num("pay_type", 0) == 2) {
                String tradeNo = UUID.randomUUID().toString().replace("-", "");
                JsonObject order = new JsonObject();
                order.addProperty("out_trade_no", tradeNo);
                order.addProperty("user_id", req.str("user_id"));
                order.add("level_id", target.get("id"));
                order.addProperty("total_amount", fmt(diff));
                order.addProperty("paid", false);
                st.list("alipay_orders").add(order);
                // A real Alipay app-pay order string is signed by the merchant server and carries
                // out_trade_no, total_amount and subject inside a biz_content parameter. This one
                // has no sign and gives those values as plain parameters, so the Alipay SDK cannot
                // pay it.
                return Store.ok(new com.google.gson.JsonPrimitive("app_id=2016000000000000&method=alipay.trade.app.pay"
                        + "&out_trade_no=" + tradeNo + "&total_amount=" + fmt(diff) + "&subject=" + str(target, "level_name")));
            }
            return Store.reply(205, "不支持的支付方式");
        });
        // Withdraws commission into the user's balance, recorded as income.
        s.route("/api/partner/withdraw", req -> {
            JsonObject p = partner(st, req.str("user_id"));
            if (p == null) {
                return Store.reply(201, "您还不是合伙人");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.str("amount").trim());
            } catch (NumberFormatException e) {
                return Store.reply(202, "金额错误");
            }
            if (amount.signum() <= 0 || amount.compareTo(money(p, "commission")) > 0) {
                return Store.reply(203, "可提现佣金不足");
            }
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            p.addProperty("commission", fmt(money(p, "commission").subtract(amount)));
            user.addProperty("balance", fmt(money(user, "balance").add(amount)));
            WalletApi.addRecord(st, user, "shouru", "佣金提现到余额", "+" + fmt(amount));
            return Store.ok(user.get("balance"));
        });
        // Hero list: the partners ranked by their accumulated commission.
        s.route("/api/partner/heroes", req -> {
            List<JsonObject> partners = new ArrayList<>();
            for (JsonElement e : st.list("partners")) {
                if (e.getAsJsonObject().get("state").getAsInt() == 2) {
                    partners.add(e.getAsJsonObject());
                }
            }
            Collections.sort(partners, (a, b) -> money(b, "total_quota").compareTo(money(a, "total_quota")));
            JsonArray list = new JsonArray();
            for (JsonObject p : partners) {
                JsonObject user = st.find("users", "user_id", p.get("user_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("rank", list.size() + 1);
                row.addProperty("nickname", str(user, "user_nick"));
                row.addProperty("head", str(user, "user_head"));
                row.addProperty("level_name", str(level(st, p.get("level_id").getAsInt()), "level_name"));
                row.add("total_quota", p.get("total_quota"));
                list.add(row);
            }
            return Store.ok(list);
        });
        s.route("/api/team/levels", req -> {
            JsonObject o = Store.ok(conf.get("member_levels").deepCopy());
            o.add("family_info", conf.get("family_info"));
            return o;
        });
        // Team members of level 1 (invited by the user), 2 or 3 (invited by the level above), newest first.
        s.route("/api/team/members", req -> {
            List<String> ids = Collections.singletonList(req.str("user_id"));
            List<JsonObject> members = new ArrayList<>();
            for (int lv = 1; lv <= Math.max(1, Math.min(3, req.num("memb_level", 1))); lv++) {
                members = invitedBy(st, ids);
                ids = new ArrayList<>();
                for (JsonObject m : members) {
                    ids.add(m.get("user_id").getAsString());
                }
            }
            Collections.sort(members, (a, b) -> Long.compare(joined(b), joined(a)));
            int size = Math.max(1, req.num("size", 10));
            int from = (Math.max(1, req.num("pageNo", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonObject m : members.subList(Math.min(from, members.size()), Math.min(from + size, members.size()))) {
                JsonObject p = partner(st, m.get("user_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("head", str(m, "user_head"));
                row.addProperty("is_distribution", p == null ? 0 : 1);
                row.addProperty("deleve_url", p == null ? "" : str(level(st, p.get("level_id").getAsInt()), "level_head_cho"));
                row.addProperty("nickname", str(m, "user_nick"));
                row.add("register_time", m.get("register_time"));
                row.addProperty("commision_total", p == null ? "0.00" : str(p, "total_quota"));
                row.addProperty("family_count", invitedBy(st, Collections.singletonList(m.get("user_id").getAsString())).size());
                page.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("myfamily", page);
            return Store.ok(data);
        });
    }

    /** The user's partner record while a partner (state 2), or null. */
    static JsonObject partner(Store st, String userId) {
        JsonObject p = st.find("partners", "user_id", userId);
        return p != null && p.get("state").getAsInt() == 2 ? p : null;
    }

    private static JsonObject level(Store st, int id) {
        return st.find("partner_levels", "id", String.valueOf(id));
    }

    /** Days left before a partner who quit may apply again (again_apply months of 30 days). */
    private static int reDays(JsonObject p, JsonObject conf) {
        if (p.get("state").getAsInt() != 4) {
            return 0;
        }
        long end = p.get("quit_at").getAsLong() + conf.get("again_apply").getAsInt() * 30 * DAY;
        return (int) Math.max(0, (end - System.currentTimeMillis() + DAY - 1) / DAY);
    }

    /** The records of a list that belong to the partner, of the given type (-1 any). */
    private static List<JsonObject> of(Store st, String list, JsonObject p, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("partner_id").getAsString().equals(p.get("user_id").getAsString())
                    && (type < 0 || o.get("type").getAsInt() == type)) {
                out.add(o);
            }
        }
        return out;
    }

    /** When the user joined; a user without a register_time counts as the oldest. */
    private static long joined(JsonObject user) {
        return user.has("register_time") ? user.get("register_time").getAsLong() : 0;
    }

    private static List<JsonObject> invitedBy(Store st, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (ids.contains(str(u, "promoter_id"))) {
                out.add(u);
            }
        }
        return out;
    }

    /** The sum of a money field over the records whose days_ago is in [from, to). */
    private static BigDecimal sum(List<JsonObject> items, String field, int from, int to) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : items) {
            int day = o.get("days_ago").getAsInt();
            if (day >= from && day < to) {
                total = total.add(money(o, field));
            }
        }
        return total;
    }

    private static BigDecimal money(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
