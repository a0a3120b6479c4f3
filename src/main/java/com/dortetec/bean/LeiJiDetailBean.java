/*
 * Plain data holder for a response with a status code, a message, a price string and one nested
 * ResultDataBean. ResultDataBean carries four int counters (number, size, totalElements,
 * totalPages) and a list of ItemsBean rows. Each row holds a deposit amount, five groups of type,
 * percent and score values, interest figures and a settlement time. No method computes, checks or
 * converts anything: each getter returns its field and each setter overwrites it. Every rule about
 * the values therefore lives in the code that fills and reads these objects.
 */
package com.dortetec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is only a marker here and no serialVersionUID is declared, so the JVM derives one
 * from the class shape; adding, removing or retyping a field changes it and breaks reading of
 * previously serialized instances.
 */
public class LeiJiDetailBean implements Serializable {


    /**
     * Defaults to 0 when never set, and nothing in this class says which codes mean success.
     */
    private int result_code;
    /**
     * Null until set, with no fallback text.
     */
    private String result_message;
    /**
     * Null until set, so a caller reaching getResult_data().getItems() must check for null at both
     * levels before iterating.
     */
    private ResultDataBean result_data;
    /**
     * The price is kept as a String, not a number, so callers must parse it before any arithmetic
     * and handle null or non-numeric text themselves.
     */
    private String result_price;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        // Stores the given reference as is, so later changes made through the caller's
        // ResultDataBean show up here.
        this.result_data = result_data;
    }

    public String getResult_price() {
        return result_price;
    }

    public void setResult_price(String result_price) {
        this.result_price = result_price;
    }

    /**
     * A static nested class, so it can be created and filled without an outer LeiJiDetailBean
     * instance.
     */
    public static class ResultDataBean {

        /**
         * These four int counters are not tied together by any check. For example, 45 elements at
         * size 20 would need 3 pages, but any totalPages value is accepted unchanged, and each
         * counter is 0 until set.
         */
        private int number;
        private int size;
        private int totalElements;
        private int totalPages;
        /**
         * The list is held by reference: getItems returns this same list, so a caller that adds or
         * removes rows changes this bean.
         */
        private List<ItemsBean> items;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the list without copying it; passing null leaves items null rather than empty.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One row of the list, with exactly the same field names and types as
         * TodayDetailsBean.ResultListBean, though the two classes are not interchangeable in code.
         */
        public static class ItemsBean {

            /**
             * id is a String while user_id is an int, so the two identifiers cannot be compared or
             * swapped directly.
             */
            private String id;
            private int user_id;
            /**
             * The amount is a String, so parse it before adding or comparing; as text "9.5" sorts
             * after "10.2".
             */
            private String deposit_money;
            /**
             * This begins five parallel groups (consumption, shopping, utilization,
             * friendinvitation, share), each an int type, a String percent and an int score; the
             * ints default to 0 and the Strings to null.
             */
            private int consumption_type;
            private String consumption_percent;
            private int consumption_score;
            private int shopping_type;
            private String shopping_percent;
            private int shopping_score;
            private int utilization_type;
            private String utilization_percent;
            private int utilization_score;
            private int friendinvitation_type;
            private String friendinvitation_percent;
            private int friendinvitation_score;
            private int share_type;
            private String share_percent;
            private int share_score;
            /**
             * The three interest fields are Strings as well; nothing here derives
             * total_interest_price or total_interest_rate from interest_price, so they hold
             * whatever was set.
             */
            private String interest_price;
            private String total_interest_price;
            private String total_interest_rate;
            /**
             * The settlement time is kept as raw text, with no format or time zone enforced.
             */
            private String settlement_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getDeposit_money() {
                return deposit_money;
            }

            public void setDeposit_money(String deposit_money) {
                this.deposit_money = deposit_money;
            }

            public int getConsumption_type() {
                return consumption_type;
            }

            public void setConsumption_type(int consumption_type) {
                this.consumption_type = consumption_type;
            }

            public String getConsumption_percent() {
                return consumption_percent;
            }

            public void setConsumption_percent(String consumption_percent) {
                this.consumption_percent = consumption_percent;
            }

            public int getConsumption_score() {
                return consumption_score;
            }

            public void setConsumption_score(int consumption_score) {
                this.consumption_score = consumption_score;
            }

            public int getShopping_type() {
                return shopping_type;
            }

            public void setShopping_type(int shopping_type) {
                this.shopping_type = shopping_type;
            }

            public String getShopping_percent() {
                return shopping_percent;
            }

            public void setShopping_percent(String shopping_percent) {
                this.shopping_percent = shopping_percent;
            }

            public int getShopping_score() {
                return shopping_score;
            }

            public void setShopping_score(int shopping_score) {
                this.shopping_score = shopping_score;
            }

            public int getUtilization_type() {
                return utilization_type;
            }

            public void setUtilization_type(int utilization_type) {
                this.utilization_type = utilization_type;
            }

            public String getUtilization_percent() {
                return utilization_percent;
            }

            public void setUtilization_percent(String utilization_percent) {
                this.utilization_percent = utilization_percent;
            }

            public int getUtilization_score() {
                return utilization_score;
            }

            public void setUtilization_score(int utilization_score) {
                this.utilization_score = utilization_score;
            }

            public int getFriendinvitation_type() {
                return friendinvitation_type;
            }

            public void setFriendinvitation_type(int friendinvitation_type) {
                this.friendinvitation_type = friendinvitation_type;
            }

            public String getFriendinvitation_percent() {
                return friendinvitation_percent;
            }

            public void setFriendinvitation_percent(String friendinvitation_percent) {
                this.friendinvitation_percent = friendinvitation_percent;
            }

            public int getFriendinvitation_score() {
                return friendinvitation_score;
            }

            public void setFriendinvitation_score(int friendinvitation_score) {
                this.friendinvitation_score = friendinvitation_score;
            }

            public int getShare_type() {
                return share_type;
            }

            public void setShare_type(int share_type) {
                this.share_type = share_type;
            }

            public String getShare_percent() {
                return share_percent;
            }

            public void setShare_percent(String share_percent) {
                this.share_percent = share_percent;
            }

            public int getShare_score() {
                return share_score;
            }

            public void setShare_score(int share_score) {
                this.share_score = share_score;
            }

            public String getInterest_price() {
                return interest_price;
            }

            public void setInterest_price(String interest_price) {
                this.interest_price = interest_price;
            }

            public String getTotal_interest_price() {
                return total_interest_price;
            }

            public void setTotal_interest_price(String total_interest_price) {
                this.total_interest_price = total_interest_price;
            }

            public String getTotal_interest_rate() {
                return total_interest_rate;
            }

            public void setTotal_interest_rate(String total_interest_rate) {
                this.total_interest_rate = total_interest_rate;
            }

            public String getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(String settlement_time) {
                this.settlement_time = settlement_time;
            }
        }
    }
}
