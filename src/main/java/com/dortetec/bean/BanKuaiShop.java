/*
 * Holds the goods reply of a section or category: the code and message, then result_data wrapping
 * the item list. Each ItemsBean carries the id and links, prices and coupon data, commission data
 * and counts. Apart from the four count and type ints, every value is a string, so callers parse
 * amounts themselves, as NewCategoryAdapter does with coupon_jian.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * Goods of a section or a category (ApiUrls.SECTION_SHOP_URL, ApiConstants.CATEGORY_GOODS_URL).
 * Prices, ids and times are text, as the product page reads them from string extras.
 */
public class BanKuaiShop {

    /**
     * Reads 0 when the key is absent.
     */
    private int result_code;
    private String result_message;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        /**
         * Stays null, not empty, when the reply has no items key.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * The item id kept as text, so its length is not bound by int range.
             */
            private String num_iid;
            private String title;
            private String pict_url;
            private String click_url;
            /**
             * click_url and coupon_click_url are both kept; which one is opened is left to the
             * caller.
             */
            private String coupon_click_url;
            private String item_end_time;
            private String quan_link;
            private String section_id;
            private String commission_rate;
            private String commission_type;
            private String share_price;
            /**
             * NewCategoryAdapter shows zk_final_price struck through and real_price as the
             * after-coupon or promotion price.
             */
            private String zk_final_price;
            private String real_price;
            /**
             * Must parse as a decimal, since NewCategoryAdapter builds a BigDecimal from it; null
             * or non-numeric text throws there, and "0" means no coupon.
             */
            private String coupon_jian;
            /**
             * Coupon and item times stay raw strings, and no format is checked here.
             */
            private String coupon_start_time;
            private String coupon_end_time;
            private String singleitem_rebate;
            private String section_rebate;
            /**
             * Counts are ints and read 0 when the key is absent.
             */
            private int coupon_total_count;
            private int coupon_remain_count;
            private int volume;
            /**
             * NewCategoryAdapter treats 0 as Taobao and any other value as Tmall.
             */
            private int user_type;

            public String getNum_iid() {
                return num_iid;
            }

            public String getTitle() {
                return title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public String getClick_url() {
                return click_url;
            }

            public String getCoupon_click_url() {
                return coupon_click_url;
            }

            public String getItem_end_time() {
                return item_end_time;
            }

            public String getQuan_link() {
                return quan_link;
            }

            public String getSection_id() {
                return section_id;
            }

            public String getCommission_rate() {
                return commission_rate;
            }

            public String getCommission_type() {
                return commission_type;
            }

            public String getShare_price() {
                return share_price;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public String getReal_price() {
                return real_price;
            }

            public String getCoupon_jian() {
                return coupon_jian;
            }

            public String getCoupon_start_time() {
                return coupon_start_time;
            }

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public String getSingleitem_rebate() {
                return singleitem_rebate;
            }

            public String getSection_rebate() {
                return section_rebate;
            }

            public int getCoupon_total_count() {
                return coupon_total_count;
            }

            public int getCoupon_remain_count() {
                return coupon_remain_count;
            }

            public int getVolume() {
                return volume;
            }

            public int getUser_type() {
                return user_type;
            }
        }
    }
}
