// Part of the backend stand-in (see StubServer): the wallet. Exchanging income for Alipay jifenbao (checked
// against the last SMS code sent to the user's phone), withdrawing the balance to the bound Alipay account,
// and the income/spending records ("wallet_records": user_id, type "shouru"/"zhichu", title, money, time).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WalletApi {

    static void register(final StubServer s) {
        final Store st = s.store;
        // ApiUrls.TIXJF_URL {"user_id","user_code","jifenbao"}: jifenbao is whole yuan; points are
        // yuan x proportion (config.rebate), at least config.exchange.lowest, at most the user's integral.
        s.route("/api/wallet/withdraw", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            if (text(user, "user_alipay").isEmpty()) {
                return Store.reply(202, "请先绑定支付宝");
            }
            int yuan = req.num("jifenbao", 0);
            int proportion = Integer.parseInt(config(st, "rebate", "proportion"));
            int lowest = Integer.parseInt(config(st, "exchange", "lowest"));
            int integral = Integer.parseInt(text(user, "integral").isEmpty() ? "0" : text(user, "integral"));
            if (yuan <= 0 || yuan * proportion < lowest) {
                return Store.reply(204, "最低兑换" + lowest + "个集分宝");
            }
            if (yuan * proportion > integral) {
                return Store.reply(205, "错误，提现金额大于可用余额");
            }
            String phone = text(user, "user_phone");
            String code = req.str("user_code");
            if (code.isEmpty() || !code.equals(AccountApi.lastCode(st, phone))) {
                return Store.reply(203, "验证码错误");
            }
            st.obj("sms_codes").remove(phone);
            user.addProperty("integral", integral - yuan * proportion);
            addRecord(st, user, "zhichu", "兑换" + config(st, "rebate", "rebate_name"), "-" + yuan + ".00");
            return Store.reply(200, "兑换成功");
        });
        // ApiUrls.TIXIAN_URL {"user_id","money"}: whole yuan, at least config.exchange.multiple, a multiple of
        // config.exchange.money_multiple, at most the balance.
        s.route("/api/wallet/cash", req -> {
            JsonObject user = st.find("users", "user_id", req.str("user_id"));
            if (user == null) {
                return Store.reply(201, "请先登录");
            }
            String alipay = text(user, "user_alipay");
            if (alipay.isEmpty()) {
                return Store.reply(202, "请先绑定支付宝");
            }
            int money = req.num("money", 0);
            int least = Integer.parseInt(config(st, "exchange", "multiple"));
            int step = Integer.parseInt(config(st, "exchange", "money_multiple"));
            if (money <= 0 || money < least || money % step != 0) {
                return Store.reply(204, "最低提现" + least + "元，提现金额须为" + step + "的倍数");
            }
            BigDecimal balance = new BigDecimal(text(user, "balance").isEmpty() ? "0" : text(user, "balance"));
            if (balance.compareTo(new BigDecimal(money)) < 0) {
                return Store.reply(205, "错误，提现金额大于可用余额");
            }
            user.addProperty("balance", balance.subtract(new BigDecimal(money)).setScale(2).toPlainString());
            addRecord(st, user, "zhichu", "提现到支付宝" + alipay, "-" + money + ".00");
            return Store.reply(200, "提现申请已提交");
        });
        // ApiUrls.WALLET_RECORDS_URL {"user_id","type"}: the user's records of that type, newest first.
        s.route("/api/wallet/records", req -> {
            if (st.find("users", "user_id", req.str("user_id")) == null) {
                return Store.reply(201, "请先登录");
            }
            JsonArray out = new JsonArray();
            JsonArray all = st.list("wallet_records");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                if (text(r, "user_id").equals(req.str("user_id")) && text(r, "type").equals(req.str("type"))) {
                    out.add(r.deepCopy());
                }
            }
            return Store.ok(out);
        });
    }

    static void addRecord(Store st, JsonObject user, String type, String title, String money) {
        JsonObject r = new JsonObject();
        r.addProperty("user_id", text(user, "user_id"));
        r.addProperty("type", type);
        r.addProperty("record_title", title);
        r.addProperty("record_money", money);
        r.addProperty("record_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        st.list("wallet_records").add(r);
    }

    private static String config(Store st, String group, String key) {
        return st.obj("config").getAsJsonObject(group).get(key).getAsString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
