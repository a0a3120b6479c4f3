/*
 * Holds an order list reply: a code and one ResultDataBean per order with id, creation time,
 * title, picture, points, amount paid, type and quantity.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * The user's orders of one status: one entry per order.
 */
public class DingDanBean {
    /**
     * No message is mapped, so a caller has only this code to detect failure.
     */
    private int result_code;
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String order_id;
        private String create_order_time;
        private String auction_title;
        private String auction_pict_url;
        /**
         * integral and real_pay stay strings exactly as sent.
         */
        private String integral;
        private String real_pay;
        /**
         * order_type and auction_amount are ints, so they read 0 when the key is absent.
         */
        private int order_type;
        private int auction_amount;

        public String getOrder_id() {
            return order_id;
        }

        public String getCreate_order_time() {
            return create_order_time;
        }

        public String getAuction_title() {
            return auction_title;
        }

        public String getAuction_pict_url() {
            return auction_pict_url;
        }

        public String getIntegral() {
            return integral;
        }

        public String getReal_pay() {
            return real_pay;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getAuction_amount() {
            return auction_amount;
        }
    }
}
