/*
 * Holds a search reply: the code, then result_data wrapping the items list. Each item has id,
 * title, picture, price, rebate, real price, volume, type and two links. Prices and rebate are
 * strings, and only volume and user_type are ints.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * Keyword search results (ApiUrls.SEARCH_URL) with each item's rebate.
 */
public class FanLiShopBean {

    private int result_code;
    /**
     * Mapped but without a getter, so callers cannot read it.
     */
    private String result_message;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String num_iid;
            private String title;
            /**
             * Named pic_url here, not pict_url as in BanKuaiShop and DataRoot, so the key has to
             * match this reply exactly.
             */
            private String pic_url;
            private String price;
            /**
             * A string; parse it before doing any arithmetic.
             */
            private String rebate;
            private String real_price;
            private int volume;
            /** 1 is a Tmall item, anything else Taobao. */
            private int user_type;
            /**
             * Both links are kept; choosing one is up to the caller.
             */
            private String coupon_click_url;
            private String click_url;

            public String getNum_iid() {
                return num_iid;
            }

            public String getTitle() {
                return title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPrice() {
                return price;
            }

            public String getRebate() {
                return rebate;
            }

            public String getReal_price() {
                return real_price;
            }

            public int getVolume() {
                return volume;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getCoupon_click_url() {
                return coupon_click_url;
            }

            public String getClick_url() {
                return click_url;
            }
        }
    }
}
