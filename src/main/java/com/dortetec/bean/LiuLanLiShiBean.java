/*
 * Pairs a result code with a list of history entries, each holding seven strings. Only title,
 * zkPrice and browse_time have getters; the other four fields have none, so no code outside the
 * class can read them.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * The browsing-history reply: one page of the user's viewed items, newest first.
 */
public class LiuLanLiShiBean {
    private int result_code;
    private List<HistoryBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public List<HistoryBean> getResult_data() {
        return result_data;
    }

    public static class HistoryBean {
        private String auctionId;
        private String title;
        private String pictUrl;
        private String zkPrice;
        private String shopTitle;
        private String tkRate;
        /**
         * Kept as a string, so the time arrives in whatever format it was sent and nothing here
         * parses it.
         */
        private String browse_time;

        public String getTitle() {
            return title;
        }

        public String getZkPrice() {
            return zkPrice;
        }

        public String getBrowse_time() {
            return browse_time;
        }
    }
}
