/*
 * Holds the reply as the session end string plus a list of slim items, each with id, picture, two
 * prices and the coupon link. No result code is mapped, so only the content shows whether the call
 * worked.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * 必抢 reply (BIQIANG_URL): the end of the current session ("yyyy-MM-dd HH:mm:ss") and its goods.
 */
public class BiQiangShop {

    /**
     * Kept as text; a caller has to parse it with that pattern before it can count down to it.
     */
    private String result_time;
    private List<ResultItemBean> result_item;

    public String getResult_time() {
        return result_time;
    }

    public List<ResultItemBean> getResult_item() {
        return result_item;
    }

    public static class ResultItemBean {
        private String num_iid;
        private String pict_url;
        private String zk_final_price;
        private String real_price;
        private String coupon_click_url;

        public String getNum_iid() {
            return num_iid;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }
    }
}
