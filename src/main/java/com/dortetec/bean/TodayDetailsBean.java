/*
 * Data holder for a response with a status code, a message, a total price string and a list of
 * ResultListBean rows. Each row has the same fields and types as LeiJiDetailBean's ItemsBean: an
 * id, a user id, a deposit amount, five type, percent and score groups, interest figures and a
 * settlement time. Here the rows sit directly in the outer object, with no page counters. Nothing
 * is computed or checked: getters return fields and setters overwrite them.
 */
package com.dortetec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only a Serializable marker; with no serialVersionUID declared, any field change alters the
 * derived ID.
 */
public class TodayDetailsBean implements Serializable {


    /**
     * 0 until set.
     */
    private int result_code;
    private String result_message;
    /**
     * The total is a String, and nothing here sums the rows' interest_price to produce it, so the
     * two can disagree if filled separately.
     */
    private String result_totalprice;
    /**
     * Null until set. Null and an empty list are distinct, so callers iterating it must check for
     * null first.
     */
    private List<ResultListBean> result_list;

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

    public String getResult_totalprice() {
        return result_totalprice;
    }

    public void setResult_totalprice(String result_totalprice) {
        this.result_totalprice = result_totalprice;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this bean.
     */
    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    /**
     * Stores the list reference without copying it.
     */
    public void setResult_list(List<ResultListBean> result_list) {
        this.result_list = result_list;
    }

    /**
     * Static nested, so rows can be built without an outer instance. Although its fields match
     * LeiJiDetailBean.ItemsBean exactly, it is a separate type, so converting between the two
     * means copying field by field.
     */
    public static class ResultListBean {

        /**
         * id is a String while user_id is an int, so the two cannot be compared directly.
         */
        private String id;
        private int user_id;
        /**
         * The deposit is a String, so parse it before any arithmetic.
         */
        private String deposit_money;
        /**
         * This begins five parallel triples (consumption, shopping, utilization, friendinvitation,
         * share): an int type, a String percent and an int score. The ints default to 0 and the
         * Strings to null.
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
         * The interest fields are Strings too. Comparing them as text misorders values, since
         * "9.5" sorts after "10.2", so parse them first.
         */
        private String interest_price;
        private String total_interest_price;
        private String total_interest_rate;
        /**
         * The settlement time is kept as raw text, with no format enforced.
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
