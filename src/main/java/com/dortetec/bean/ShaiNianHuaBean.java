/*
 * Data holder for a response with a status code, a message, user nickname, head, price, interest
 * and rate strings, a URL, and a list of ResultModelListBean entries. Each entry has an int id,
 * three URL strings, two context strings and an int status. The outer class and its nested class
 * both implement Serializable. Nothing is computed or validated: getters return fields and setters
 * overwrite them.
 */
package com.dortetec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM-derived ID changes whenever fields change.
 */
public class ShaiNianHuaBean implements Serializable {

    /**
     * 0 until set.
     */
    private int result_code;
    private String result_message;
    private String result_user_nick;
    private String result_user_head;
    /**
     * Price, interest and rate are Strings, so callers must parse them before arithmetic or
     * numeric comparison.
     */
    private String result_user_price;
    private String result_user_interest;
    private String result_user_rate;
    /**
     * Stored as given, with no URL format check.
     */
    private String result_url;
    /**
     * Only the element type is declared Serializable; whether this field serializes depends on the
     * concrete List class the caller sets, since the List interface itself is not Serializable.
     */
    private List<ResultModelListBean> result_model_list;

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

    public String getResult_user_nick() {
        return result_user_nick;
    }

    public void setResult_user_nick(String result_user_nick) {
        this.result_user_nick = result_user_nick;
    }

    public String getResult_user_head() {
        return result_user_head;
    }

    public void setResult_user_head(String result_user_head) {
        this.result_user_head = result_user_head;
    }

    public String getResult_user_price() {
        return result_user_price;
    }

    public void setResult_user_price(String result_user_price) {
        this.result_user_price = result_user_price;
    }

    public String getResult_user_interest() {
        return result_user_interest;
    }

    public void setResult_user_interest(String result_user_interest) {
        this.result_user_interest = result_user_interest;
    }

    public String getResult_user_rate() {
        return result_user_rate;
    }

    public void setResult_user_rate(String result_user_rate) {
        this.result_user_rate = result_user_rate;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public List<ResultModelListBean> getResult_model_list() {
        return result_model_list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list change
     * this bean.
     */
    public void setResult_model_list(List<ResultModelListBean> result_model_list) {
        this.result_model_list = result_model_list;
    }

    /**
     * Static nested and Serializable in its own right, so entries can be created or serialized
     * apart from an outer ShaiNianHuaBean.
     */
    public static class ResultModelListBean implements Serializable {

        /**
         * An int id, whereas the row classes in LeiJiDetailBean and TodayDetailsBean use a String
         * id.
         */
        private int id;
        /**
         * The three URL strings (big, small, app logo) are separate fields, and none is checked
         * for null, empty or format.
         */
        private String mode_big_url;
        private String mode_small_url;
        /**
         * mode_context_down and mode_context_up are independent strings, and nothing links one to
         * the other.
         */
        private String mode_context_down;
        private String mode_app_logo_url;
        private String mode_context_up;
        /**
         * 0 until set, and no meaning for its values is defined in this class.
         */
        private int mode_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMode_big_url() {
            return mode_big_url;
        }

        public void setMode_big_url(String mode_big_url) {
            this.mode_big_url = mode_big_url;
        }

        public String getMode_small_url() {
            return mode_small_url;
        }

        public void setMode_small_url(String mode_small_url) {
            this.mode_small_url = mode_small_url;
        }

        public String getMode_context_down() {
            return mode_context_down;
        }

        public void setMode_context_down(String mode_context_down) {
            this.mode_context_down = mode_context_down;
        }

        public String getMode_app_logo_url() {
            return mode_app_logo_url;
        }

        public void setMode_app_logo_url(String mode_app_logo_url) {
            this.mode_app_logo_url = mode_app_logo_url;
        }

        public String getMode_context_up() {
            return mode_context_up;
        }

        public void setMode_context_up(String mode_context_up) {
            this.mode_context_up = mode_context_up;
        }

        public int getMode_status() {
            return mode_status;
        }

        public void setMode_status(int mode_status) {
            this.mode_status = mode_status;
        }
    }
}
