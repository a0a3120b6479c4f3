/*
 * Holds a goods list page: code, message and the item list. Each item has id, title, picture, two
 * links, type, three prices, a rebate and sales volume. Unlike BanKuaiShop, result_data is the
 * list itself rather than an object wrapping items.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * Goods list reply (GOODS_LIST_URL): one page of goods in result_data.
 */
public class DataRoot {

    private int result_code;
    private String result_message;
    /**
     * Null when the key is absent, so callers check for null as well as for an empty list.
     */
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    /**
     * One goods item; prices are the server's strings, shown as they come.
     */
    public static class ResultDataBean {
        private String num_iid;
        private String title;
        private String pict_url;
        private String click_url;
        private String coupon_click_url;
        /**
         * An int, unlike most fields here, so an absent value reads as 0.
         */
        private int user_type;
        /**
         * reserve_price, coupon_info_price and zk_final_price_wap are three separate strings; none
         * is derived from another here.
         */
        private String reserve_price;
        private String coupon_info_price;
        private String zk_final_price_wap;
        private String rebate_amount;
        /**
         * Sales count; reads 0 when absent.
         */
        private int volume;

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

        public int getUser_type() {
            return user_type;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getCoupon_info_price() {
            return coupon_info_price;
        }

        public String getZk_final_price_wap() {
            return zk_final_price_wap;
        }

        public String getRebate_amount() {
            return rebate_amount;
        }

        public int getVolume() {
            return volume;
        }
    }
}
