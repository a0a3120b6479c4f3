// Part of the backend stand-in (see StubServer): the home page's data (seed member "home"): goods tabs,
// goods lists with sort, filter and paging, the 必抢 session, sections and section links.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class HomeApi {

    static void register(final StubServer s) {
        // TAB_TITLE_URL: the goods groups, one home tab each (TitleData spells result_messege)
        s.route("/api/goods/tabs", req -> {
            JsonObject o = Store.ok(home(s).getAsJsonArray("tabs").deepCopy());
            o.addProperty("result_messege", "成功");
            return o;
        });
        // GOODS_LIST_URL: one page of a group's goods, filtered and sorted as asked
        s.route("/api/goods/list", req -> Store.ok(goodsPage(s, req)));
        // BIQIANG_URL: the 必抢 goods and the start of the next session
        s.route("/api/goods/biqiang", req -> {
            JsonObject biqiang = home(s).getAsJsonObject("biqiang");
            JsonObject o = Store.reply(200, "成功");
            o.addProperty("result_time", nextSession(biqiang.getAsJsonArray("session_hours"), Calendar.getInstance()));
            o.add("result_item", absoluteImages(biqiang.getAsJsonArray("items")));
            return o;
        });
        // BAN_KUAI_URL: every section
        s.route("/api/section/list", req -> Store.ok(absoluteImages(home(s).getAsJsonArray("sections"))));
        // LINK_URL: one section (its link_url is the section's web page)
        s.route("/api/section/link", req -> {
            JsonObject section = section(s, req.num("section_id", -1));
            if (section == null) {
                JsonObject o = Store.reply(404, "没有该版块");
                o.add("result_data", new JsonObject());
                return o;
            }
            return Store.ok(section.deepCopy());
        });
        // QIANDAO_URL: the daily sign-in page; the user (userId) is signed in for today on each visit.
        s.rawRoute("127.0.0.1/h5/qiandao.html", req -> {
            JsonObject user = s.store.find("users", "user_id", String.valueOf(req.query.get("userId")));
            if (user == null) {
                return page("签到", "请先登录");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date());
            if (!user.has("qiandao_days")) {
                user.add("qiandao_days", new JsonArray());
            }
            if (!user.getAsJsonArray("qiandao_days").contains(new com.google.gson.JsonPrimitive(today))) {
                user.getAsJsonArray("qiandao_days").add(today);
            }
            return page("签到", user.get("user_nick").getAsString() + "，" + today + " 已签到，共签到 "
                    + user.getAsJsonArray("qiandao_days").size() + " 天");
        });
    }

    /** The H5 pages the app opens in its web views: the item page, the partner pages and the invite page. */
    static void registerPages(final StubServer s) {
        s.rawRoute("127.0.0.1/mobile/item/item.html", req -> {
            JsonObject item = GoodsApi.goods(s.store, String.valueOf(req.query.get("item_id")));
            return item == null ? page("商品", "没有该商品")
                    : page(item.get("title").getAsString(), item.get("title").getAsString() + " 券后 ￥"
                    + item.get("zk_final_price").getAsString());
        });
        s.rawRoute("127.0.0.1/soukeDistribution/h5/hhr_xieyi.html", req ->
                page("合伙人协议", s.store.obj("pages").get("hhr_xieyi").getAsString()));
        s.rawRoute("127.0.0.1/soukeDistribution/h5/fenxiaosjsm.html", req ->
                page("升级说明", s.store.obj("pages").get("fenxiaosjsm").getAsString()));
        s.rawRoute("127.0.0.1/soukeDistribution/h5/tuiguang.html", req -> {
            JsonObject user = s.store.find("users", "user_id", String.valueOf(req.query.get("userId")));
            return user == null ? page("推广", "请先登录")
                    : page("推广", s.store.obj("pages").get("tuiguang").getAsString() + user.get("user_phone").getAsString());
        });
        // The My tab's 邀请奖励 page, on an outside host (http proxy setting): its button asks for the invite popup.
        s.rawRoute("www.app.example/soukeAppService/h5/html/yaoqing.html", req -> page("邀请奖励",
                "邀请好友注册，一起领券返利 <button onclick=\"android.callAndroid('1')\">立即邀请</button>"));
    }

    /** A plain HTML page; non-ASCII text as character references, as the server sends ASCII only. */
    static String page(String title, String text) {
        StringBuilder b = new StringBuilder();
        for (char c : ("<html><head><title>" + title + "</title></head><body><p>" + text + "</p></body></html>").toCharArray()) {
            b.append(c < 0x80 ? String.valueOf(c) : "&#" + (int) c + ";");
        }
        return b.toString();
    }

    static JsonObject home(StubServer s) {
        return s.store.obj("home");
    }

    static JsonObject section(StubServer s, int id) {
        for (JsonElement e : home(s).getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Group favoritesgrop_id (absent or 0: all groups); title keyword; mall 0 Taobao / 1 Tmall;
     * price range mini_final_price..max_final_price on the price after coupon; find_type volume,
     * coupon_jian (coupon amount), coupon_info_price (price after coupon) or rebate_amount, in
     * sort_order ASC or DESC; page pageNo (from 1) of page_size goods.
     */
    static JsonArray goodsPage(StubServer s, StubServer.Request req) {
        int group = req.num("favoritesgrop_id", 0);
        String title = req.str("title");
        int mall = req.num("mall", -1);
        double min = price(req.str("mini_final_price"), Double.NEGATIVE_INFINITY);
        double max = price(req.str("max_final_price"), Double.POSITIVE_INFINITY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : home(s).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            double finalPrice = g.get("coupon_info_price").getAsDouble();
            if ((group == 0 || g.get("favoritesgrop_id").getAsInt() == group)
                    && g.get("title").getAsString().contains(title)
                    && (mall < 0 || g.get("user_type").getAsInt() == mall)
                    && finalPrice >= min && finalPrice <= max) {
                found.add(g);
            }
        }
        final String findType = req.str("find_type");
        if (!findType.isEmpty()) {
            Comparator<JsonObject> order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(sortValue(a, findType), sortValue(b, findType));
                }
            };
            Collections.sort(found, "DESC".equalsIgnoreCase(req.str("sort_order")) ? order.reversed() : order);
        }
        int size = home(s).get("page_size").getAsInt();
        int from = (Math.max(1, req.num("pageNo", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i));
        }
        return absoluteImages(page);
    }

    static double sortValue(JsonObject g, String findType) {
        if (findType.equals("coupon_jian")) {
            return g.get("zk_final_price_wap").getAsDouble() - g.get("coupon_info_price").getAsDouble();
        }
        return g.has(findType) ? g.get(findType).getAsDouble() : 0;
    }

    static double price(String text, double none) {
        try {
            return text.trim().isEmpty() ? none : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return none;
        }
    }

    /** The first session hour after now ("yyyy-MM-dd HH:00:00"), tomorrow's first when today's are over. */
    static String nextSession(JsonArray hours, Calendar now) {
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        int next = -1;
        for (JsonElement h : hours) {
            if (h.getAsInt() > now.get(Calendar.HOUR_OF_DAY)) {
                next = h.getAsInt();
                break;
            }
        }
        if (next < 0) {
            next = hours.get(0).getAsInt();
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        at.set(Calendar.HOUR_OF_DAY, next);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(at.getTime());
    }

    /** Copies of the records with their image paths (pict_url, section_pic_url) on this server. */
    static JsonArray absoluteImages(JsonArray records) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"pict_url", "section_pic_url"}) {
                if (o.has(key) && o.get(key).getAsString().startsWith("/")) {
                    o.addProperty(key, "http://127.0.0.1:" + StubServer.PORT + o.get(key).getAsString());
                }
            }
            out.add(o);
        }
        return out;
    }
}
