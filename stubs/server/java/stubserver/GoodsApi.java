// Part of the backend stand-in (see StubServer): goods. Keyword search, category and section goods,
// section banners, the whole-web coupon search, search/share/link settings, the user's media
// status, click records, browse history and Taobao share codes, all from the catalogue in the store
// ("goods", "goods_banners", "goods_config"). Also the outside item data the product page fetches
// (pub.alimama.com search, acs.m.taobao.com detail, hws.m.taobao.com description JSONP), served
// from the same catalogue on their host names (reached through the http proxy setting), and the
// goods pictures (/img/<name>.png, a plain colour per name).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every route registered here reads the same catalogue and settings from the store, and only the
 * click and history routes add records to it.
 */
public class GoodsApi {
    /** Goods per page of the keyword, category and section lists. */
    static final int PAGE = 5;

    static void register(final StubServer s) {
        final Store st = s.store;
        final String base = "http://127.0.0.1:" + StubServer.PORT;

        // Keyword search (TaoBaoShopActivity): key_word, page, [sort_field volume|rebate, sort_order],
        // [min_price, max_price on the price after coupon], [seller_type 1 = Tmall only].
        s.route("/api/goods/search", req -> {
            final String[] words = req.str("key_word").trim().split("\\s+");
            List<JsonObject> found = select(st, g -> {
                for (String w : words) {
                    if (!str(g, "title").contains(w)) {
                        return false;
                    }
                }
                return inRange(realPrice(g), req.str("min_price"), req.str("max_price"));
            });
            if (req.num("seller_type", 0) == 1) {
                found.removeIf(g -> g.get("user_type").getAsInt() != 1);
            }
            String field = req.str("sort_field");
            if (field.equals("volume") || field.equals("rebate")) {
                sort(found, field.equals("volume") ? g -> new BigDecimal(g.get("volume").getAsString())
                        : g -> new BigDecimal(str(g, "rebate")), !req.str("sort_order").equals("ASC"));
            }
            JsonArray items = new JsonArray();
            for (JsonObject g : page(found, req.num("page", 1), PAGE)) {
                JsonObject o = new JsonObject();
                o.addProperty("num_iid", str(g, "num_iid"));
                o.addProperty("title", str(g, "title"));
                o.addProperty("pic_url", base + "/img/" + str(g, "num_iid") + ".png");
                o.addProperty("price", str(g, "zk_final_price"));
                o.addProperty("rebate", str(g, "rebate"));
                o.addProperty("real_price", realPrice(g).toPlainString());
                o.add("volume", g.get("volume"));
                o.add("user_type", g.get("user_type"));
                o.addProperty("coupon_click_url", couponLink(g));
                o.addProperty("click_url", clickLink(g));
                items.add(o);
            }
            return Store.ok(itemsObject(items));
        });

        // Goods of a category (CategoryActivity): class_id, page, [find_type volume|real_price|coupon_jian, sort_order].
        s.route("/api/goods/category", req -> {
            final int classId = req.num("class_id", -1);
            List<JsonObject> found = select(st, g -> g.get("class_id").getAsInt() == classId);
            sortByFindType(found, req.str("find_type"), req.str("sort_order"));
            return Store.ok(shopItems(st, base, page(found, req.num("page", 1), PAGE), String.valueOf(classId)));
        });

        // Goods of a section (FindFragment's section 6): section_id, page.
        s.route("/api/section/goods", req -> {
            final int section = req.num("section_id", -1);
            List<JsonObject> found = select(st, g -> {
                for (JsonElement e : g.getAsJsonArray("sections")) {
                    if (e.getAsInt() == section) {
                        return true;
                    }
                }
                return false;
            });
            return Store.ok(shopItems(st, base, page(found, req.num("page", 1), PAGE), String.valueOf(section)));
        });

        // Banners of a section: section_id ("0", 6, 33...); a section without banners has empty lists.
        s.route("/api/section/banner", req -> {
            JsonObject section = st.obj("goods_banners").getAsJsonObject(req.str("section_id"));
            JsonObject data = new JsonObject();
            for (String list : new String[]{"advert_banner", "advert_middle"}) {
                JsonArray out = new JsonArray();
                if (section != null) {
                    for (JsonElement e : section.getAsJsonArray(list)) {
                        JsonObject b = e.getAsJsonObject();
                        JsonObject o = new JsonObject();
                        o.addProperty("img_url", base + "/img/" + str(b, "img") + ".png");
                        o.add("link_type_id", b.get("link_type_id"));
                        // A page of this server is given by its path; item ids and words stay as they are.
                        String link = str(b, "link_url");
                        o.addProperty("link_url", link.startsWith("/") ? base + link : link);
                        o.addProperty("adv_name", str(b, "adv_name"));
                        out.add(o);
                    }
                }
                data.add(list, out);
            }
            return Store.ok(data);
        });

        // Whole-web coupon search (QuanWangSearchFragment), shaped like Taobao's tbk.dg.material.optional.
        s.route("/api/goods/quanwang", req -> {
            final String[] words = req.str("q").trim().split("\\s+");
            final String minRate = req.str("start_tk_rate");
            List<JsonObject> found = select(st, g -> {
                for (String w : words) {
                    if (!str(g, "title").contains(w)) {
                        return false;
                    }
                }
                return (minRate.isEmpty() || Integer.parseInt(str(g, "commission_rate")) >= Integer.parseInt(minRate))
                        && inRange(new BigDecimal(str(g, "zk_final_price")), req.str("start_price"), req.str("end_price"))
                        && (!req.str("is_tmall").equals("true") || g.get("user_type").getAsInt() == 1)
                        && (!req.str("has_coupon").equals("true") || g.get("coupon").getAsInt() > 0)
                        && (!req.str("is_overseas").equals("true") || g.get("overseas").getAsBoolean());
            });
            String sort = req.str("sort");
            if (sort.equals("total_sales_des")) {
                sort(found, g -> new BigDecimal(g.get("volume").getAsString()), true);
            } else if (sort.startsWith("price_")) {
                sort(found, g -> new BigDecimal(str(g, "zk_final_price")), sort.equals("price_des"));
            }
            JsonObject data = new JsonObject();
            if (found.isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 15);
                error.addProperty("msg", "Remote service error");
                error.addProperty("sub_msg", "无结果");
                data.add("error_response", error);
                return Store.ok(data);
            }
            JsonArray list = new JsonArray();
            JsonObject cfg = st.obj("goods_config");
            for (JsonObject g : page(found, req.num("page_no", 1), req.num("page_size", 20))) {
                JsonObject o = new JsonObject();
                o.addProperty("num_iid", Long.parseLong(str(g, "num_iid")));
                o.addProperty("title", str(g, "title"));
                o.addProperty("pict_url", base + "/img/" + str(g, "num_iid") + ".png");
                o.addProperty("zk_final_price", str(g, "zk_final_price"));
                o.addProperty("reserve_price", str(g, "reserve_price"));
                o.addProperty("shop_title", str(g, "shop_title"));
                o.addProperty("commission_rate", str(g, "commission_rate"));
                o.addProperty("coupon_info", couponInfo(g));
                o.addProperty("coupon_id", g.get("coupon").getAsInt() > 0 ? "q" + str(g, "num_iid") : "");
                o.add("user_type", g.get("user_type"));
                o.add("volume", g.get("volume"));
                o.addProperty("coupon_start_time", str(cfg, "coupon_start_time"));
                o.addProperty("coupon_end_time", str(cfg, "coupon_end_time"));
                list.add(o);
            }
            JsonObject resultList = new JsonObject();
            resultList.add("map_data", list);
            JsonObject response = new JsonObject();
            response.add("result_list", resultList);
            // Taobao's real tbk.dg.material.optional response also holds total_results and
            // request_id next to result_list, but this one gives only result_list.
            data.add("tbk_dg_material_optional_response", response);
            return Store.ok(data);
        });

        // Search thresholds of the whole-web search.
        s.route("/api/config/search", req -> {
            JsonObject o = Store.reply(200, "成功");
            for (java.util.Map.Entry<String, JsonElement> e : st.obj("goods_config").getAsJsonObject("search").entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            return o;
        });
        // Share-to-earn ratio of a section ("999": the whole-web search).
        s.route("/api/config/share_ratio", req -> {
            JsonObject ratio = st.obj("goods_config").getAsJsonObject("share_ratio").getAsJsonObject(req.str("section_id"));
            return ratio == null ? Store.reply(500, "没有该板块的分享配置") : Store.ok(ratio.deepCopy());
        });
        // Whether the product page opens links (0) or the Taobao SDK item page (1).
        s.route("/api/config/link", req -> Store.ok(st.obj("goods_config").getAsJsonObject("link").deepCopy()));
        // Whether the user's media position (share-to-earn) is open: 200 yes, 500 no.
        s.route("/api/user/media", req -> {
            for (JsonElement e : st.obj("goods_config").getAsJsonArray("media_users")) {
                if (e.getAsString().equals(req.str("user_id"))) {
                    return Store.reply(200, "已开通媒体位");
                }
            }
            return Store.reply(500, "未开通媒体位");
        });

        // Click record {num_iid, user_id}.
        s.route("/api/goods/click", req -> {
            boolean home = false;
            for (JsonElement e : st.obj("home").getAsJsonArray("goods")) {
                home |= str(e.getAsJsonObject(), "num_iid").equals(req.str("num_iid"));
            }
            if (goods(st, req.str("num_iid")) == null && !home) {
                return Store.reply(500, "商品不存在");
            }
            JsonObject click = new JsonObject();
            click.addProperty("num_iid", req.str("num_iid"));
            click.addProperty("user_id", req.str("user_id"));
            click.addProperty("time", System.currentTimeMillis());
            st.list("goods_clicks").add(click);
            return Store.reply(200, "成功");
        });

        // Browse history: recorded from the whole-web search, listed by the footprint screen (newest first).
        s.route("/api/history/add", req -> {
            if (req.str("user_id").isEmpty()) {
                return Store.reply(500, "请先登录");
            }
            JsonArray history = st.list("browse_history");
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject h = history.get(i).getAsJsonObject();
                if (str(h, "user_id").equals(req.str("user_id")) && str(h, "auctionId").equals(req.str("auctionId"))) {
                    history.remove(i);
                }
            }
            JsonObject h = new JsonObject();
            for (String key : new String[]{"user_id", "auctionId", "title", "pictUrl", "zkPrice", "shopTitle", "tkRate"}) {
                h.addProperty(key, req.str(key));
            }
            h.addProperty("browse_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            history.add(h);
            return Store.reply(200, "成功");
        });
        s.route("/api/history/list", req -> {
            if (st.find("users", "user_id", req.str("user_id")) == null) {
                return Store.reply(500, "请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.list("browse_history")) {
                if (str(e.getAsJsonObject(), "user_id").equals(req.str("user_id"))) {
                    mine.add(0, e.getAsJsonObject());
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject h : page(mine, req.num("page", 1), 10)) {
                out.add(h.deepCopy());
            }
            return Store.ok(out);
        });

        // Taobao share code of an item for a user; the text's lines are separated by <br>.
        s.route("/api/goods/taokouling", req -> {
            JsonObject g = goods(st, req.str("item_id"));
            if (g == null) {
                return Store.reply(501, "商品不存在");
            }
            if (st.find("users", "user_id", req.str("user_id")) == null) {
                return Store.reply(500, "请先登录");
            }
            // A real Taobao share code is issued by Taobao for a promotion link, but this one is
            // only the base-36 hash of item id and user id, so mobile Taobao cannot open it.
            String code = Long.toString(Math.abs((req.str("item_id") + "/" + req.str("user_id")).hashCode()), 36).toUpperCase();
            StringBuilder text = new StringBuilder(req.str("item_title").isEmpty() ? str(g, "title") : req.str("item_title"));
            text.append("<br>【在售价】￥").append(str(g, "zk_final_price"));
            if (g.get("coupon").getAsInt() > 0) {
                text.append("<br>【券后价】￥").append(realPrice(g).toPlainString());
            }
            text.append("<br>复制这条信息€").append(code).append("€，打开【手机淘宝】即可查看");
            JsonObject o = Store.reply(200, "成功");
            o.addProperty("reuslt_data", text.toString());
            return o;
        });

        // Outside item data, from the same catalogue.
        s.rawRoute("pub.alimama.com/items/search.json", req -> {
            JsonObject g = goods(st, itemId(req.str("q")));
            JsonObject data = new JsonObject();
            JsonArray pageList = new JsonArray();
            data.add("pageList", pageList);
            if (g != null) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(g, "title"));
                item.addProperty("zkPrice", str(g, "zk_final_price"));
                item.addProperty("reservePrice", str(g, "reserve_price"));
                item.addProperty("couponAmount", g.get("coupon").getAsString());
                item.add("userType", g.get("user_type"));
                item.addProperty("pictUrl", "//127.0.0.1:" + StubServer.PORT + "/img/" + str(g, "num_iid") + ".png");
                item.add("biz30day", g.get("volume"));
                item.addProperty("couponEffectiveStartTime", str(st.obj("goods_config"), "coupon_start_time"));
                item.addProperty("couponEffectiveEndTime", str(st.obj("goods_config"), "coupon_end_time"));
                pageList.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o.toString();
        });
        s.rawRoute("acs.m.taobao.com/h5/mtop.taobao.detail.getdetail/6.0/", req -> {
            JsonObject g = goods(st, itemId(req.str("data")));
            JsonObject data = new JsonObject();
            if (g != null) {
                String id = str(g, "num_iid");
                JsonObject item = new JsonObject();
                JsonArray images = new JsonArray();
                images.add(base + "/img/" + id + ".png");
                images.add(base + "/img/" + id + "-2.png");
                item.add("images", images);
                JsonObject seller = new JsonObject();
                seller.addProperty("shopIcon", base + "/img/shop-" + id + ".png");
                seller.addProperty("shopName", str(g, "shop_title"));
                seller.addProperty("creditLevel", str(g, "credit_level"));
                JsonArray evaluates = new JsonArray();
                String[] titles = {"宝贝描述", "卖家服务", "物流服务"};
                for (int i = 0; i < 3; i++) {
                    BigDecimal score = new BigDecimal(g.getAsJsonArray("shop_scores").get(i).getAsString());
                    JsonObject ev = new JsonObject();
                    ev.addProperty("title", titles[i]);
                    ev.addProperty("score", score.toPlainString());
                    // Against the trade's average of 4.7.
                    int c = score.compareTo(new BigDecimal("4.7"));
                    ev.addProperty("levelText", c > 0 ? "高" : c < 0 ? "低" : "平");
                    evaluates.add(ev);
                }
                seller.add("evaluates", evaluates);
                data.add("item", item);
                data.add("seller", seller);
            }
            // Real mtop responses also carry api, v and a ret array that reports success or an
            // error code, but this one has only data.
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o.toString();
        });
        s.rawRoute("hws.m.taobao.com/cache/mtop.wdetail.getItemDescx/4.1/", req -> {
            JsonObject g = goods(st, itemId(req.str("data")));
            JsonArray images = new JsonArray();
            if (g != null) {
                for (int i = 1; i <= 3; i++) {
                    images.add("//127.0.0.1:" + StubServer.PORT + "/img/" + str(g, "num_iid") + "-desc" + i + ".png");
                }
            }
            JsonObject data = new JsonObject();
            data.add("images", images);
            JsonObject o = new JsonObject();
            o.add("data", data);
            // As in the detail route, no api, v or ret fields accompany data inside the JSONP
            // wrapper.
            return "mtopjsonp1(" + o + ")";
        });

        // Pictures: a plain colour chosen by the picture's name.
        s.fileRoute("/img/", req -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x808080 | (req.path.hashCode() & 0x7f7f7f);
            for (int i = 0; i < 64 * 64; i++) {
                img.setRGB(i % 64, i / 64, rgb);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        });
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject goods(Store st, String numIid) {
        return numIid.isEmpty() ? null : st.find("goods", "num_iid", numIid);
    }

    /** The first run of digits after "id" in a query value (alimama's q, mtop's data). */
    static String itemId(String text) {
        Matcher m = Pattern.compile("[iI]d\\D*(\\d+)").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    static List<JsonObject> select(Store st, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static void sort(List<JsonObject> list, Function<JsonObject, BigDecimal> key, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparing(key);
        list.sort(descending ? c.reversed() : c);
    }

    static void sortByFindType(List<JsonObject> list, String findType, String order) {
        boolean desc = !order.equals("ASC");
        if (findType.equals("volume")) {
            sort(list, g -> new BigDecimal(g.get("volume").getAsString()), desc);
        } else if (findType.equals("real_price")) {
            sort(list, GoodsApi::realPrice, desc);
        } else if (findType.equals("coupon_jian")) {
            sort(list, g -> new BigDecimal(g.get("coupon").getAsString()), desc);
        }
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** min and max as typed; an empty bound is no bound. */
    static boolean inRange(BigDecimal price, String min, String max) {
        return (min.isEmpty() || price.compareTo(new BigDecimal(min)) >= 0)
                && (max.isEmpty() || price.compareTo(new BigDecimal(max)) <= 0);
    }

    static BigDecimal realPrice(JsonObject g) {
        return new BigDecimal(str(g, "zk_final_price")).subtract(new BigDecimal(g.get("coupon").getAsInt()))
                .setScale(2, RoundingMode.HALF_UP);
    }

    /** "满<price rounded up to tens>元减<coupon>元", or "" without a coupon. */
    static String couponInfo(JsonObject g) {
        int coupon = g.get("coupon").getAsInt();
        if (coupon == 0) {
            return "";
        }
        int threshold = new BigDecimal(str(g, "zk_final_price")).setScale(-1, RoundingMode.DOWN).intValue();
        return "满" + Math.max(threshold, coupon) + "元减" + coupon + "元";
    }

    static String couponLink(JsonObject g) {
        return g.get("coupon").getAsInt() > 0 ? "https://uland.taobao.com/coupon/edetail?itemId=" + str(g, "num_iid") : "";
    }

    static String clickLink(JsonObject g) {
        return g.get("has_click_url").getAsBoolean() ? "https://item.taobao.com/item.htm?id=" + str(g, "num_iid") : "";
    }

    static JsonObject itemsObject(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    /** Rows of a section or category list (BanKuaiShop), with the share money at the configured ratio. */
    static JsonObject shopItems(Store st, String base, List<JsonObject> goods, String sectionId) {
        BigDecimal ratio = new BigDecimal(str(st.obj("goods_config").getAsJsonObject("share_ratio").getAsJsonObject("999"), "share_ratio"));
        JsonArray items = new JsonArray();
        for (JsonObject g : goods) {
            String id = str(g, "num_iid");
            int coupon = g.get("coupon").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("num_iid", id);
            o.addProperty("title", str(g, "title"));
            o.addProperty("pict_url", base + "/img/" + id + ".png");
            o.addProperty("click_url", clickLink(g));
            o.addProperty("coupon_click_url", couponLink(g));
            o.addProperty("item_end_time", str(g, "item_end_time"));
            o.addProperty("quan_link", coupon > 0 ? "https://uland.taobao.com/quan/detail?itemId=" + id : "");
            o.addProperty("section_id", sectionId);
            o.addProperty("commission_rate", str(g, "commission_rate"));
            // "1": the item has its own coupon link, which the product page opens.
            o.addProperty("commission_type", coupon > 0 ? "1" : "0");
            o.addProperty("share_price", realPrice(g).multiply(new BigDecimal(str(g, "commission_rate")))
                    .multiply(ratio).divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("zk_final_price", str(g, "zk_final_price"));
            o.addProperty("real_price", realPrice(g).toPlainString());
            o.addProperty("coupon_jian", String.valueOf(coupon));
            o.addProperty("coupon_start_time", str(st.obj("goods_config"), "coupon_start_time"));
            o.addProperty("coupon_end_time", str(st.obj("goods_config"), "coupon_end_time"));
            o.addProperty("singleitem_rebate", str(g, "rebate"));
            o.addProperty("section_rebate", str(g, "rebate"));
            o.add("coupon_total_count", g.get("coupon_total_count"));
            o.add("coupon_remain_count", g.get("coupon_remain_count"));
            o.add("volume", g.get("volume"));
            o.add("user_type", g.get("user_type"));
            items.add(o);
        }
        return itemsObject(items);
    }
}
