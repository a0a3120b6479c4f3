/*
 * Nests the item's picture list and the seller record under data. The seller record in turn holds
 * a list of score entries, each a title, a score kept as text and a level word. Every getter
 * returns the stored reference, so data, item, seller, images and evaluates may each be null and
 * need a check before use.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * Taobao's item detail (acs.m.taobao.com mtop.taobao.detail.getdetail): the item's pictures and
 * the seller's shop, credit level and three scores.
 */
public class ShopContentBeanCopy {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ItemBean item;
        private SellerBean seller;

        public ItemBean getItem() {
            return item;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public static class ItemBean {
            /**
             * Held as a list of plain strings with no parsing, so each entry is used exactly as it
             * was received.
             */
            private List<String> images;

            public List<String> getImages() {
                return images;
            }
        }

        public static class SellerBean {
            private String shopIcon;
            private String shopName;
            private String creditLevel;
            /** Shop description, seller service and logistics, in that order. */
            private List<EvaluatesBean> evaluates;

            public String getShopIcon() {
                return shopIcon;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCreditLevel() {
                return creditLevel;
            }

            /**
             * Callers that pick a score by index 0, 1 or 2 rely on the documented order and on the
             * list having at least three entries. A shorter list makes get(2) throw
             * IndexOutOfBoundsException.
             */
            public List<EvaluatesBean> getEvaluates() {
                return evaluates;
            }

            public static class EvaluatesBean {
                private String title;
                /**
                 * Kept as a string, so comparing two scores means parsing them first.
                 */
                private String score;
                /** "高", "平" or "低" against the trade's average. */
                private String levelText;

                public String getTitle() {
                    return title;
                }

                public String getScore() {
                    return score;
                }

                public String getLevelText() {
                    return levelText;
                }
            }
        }
    }
}
