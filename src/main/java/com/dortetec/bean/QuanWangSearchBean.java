/*
 * Models a search reply as data, then a page list, then item entries. Each entry keeps its prices,
 * coupon amount and coupon start and end times as strings, and its seller type and thirty-day
 * figure as ints. The fields have only getters, so an entry is read-only once it has been filled.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * The item's entry in the alimama goods search (pub.alimama.com items/search.json): prices,
 * coupon, sales and picture, read by the product page.
 */
public class QuanWangSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String title;
            /**
             * The prices stay strings, so a reader must parse them before doing any arithmetic,
             * and an empty or non-numeric value fails at that parse rather than here.
             */
            private String zkPrice;
            private String reservePrice;
            private String couponAmount;
            /** 0 is Taobao, anything else Tmall. */
            private int userType;
            /** Protocol-relative ("//host/path"). */
            private String pictUrl;
            /**
             * Declared as an int, so an unset value reads 0 rather than null, and callers cannot
             * tell a real zero apart from a missing figure.
             */
            private int biz30day;
            /**
             * The coupon window's start and end are raw strings, so checking whether a coupon is
             * current means parsing both in the reader.
             */
            private String couponEffectiveStartTime;
            private String couponEffectiveEndTime;

            public String getTitle() {
                return title;
            }

            public String getZkPrice() {
                return zkPrice;
            }

            public String getReservePrice() {
                return reservePrice;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public int getUserType() {
                return userType;
            }

            public String getPictUrl() {
                return pictUrl;
            }

            public int getBiz30day() {
                return biz30day;
            }

            public String getCouponEffectiveStartTime() {
                return couponEffectiveStartTime;
            }

            public String getCouponEffectiveEndTime() {
                return couponEffectiveEndTime;
            }
        }
    }
}
