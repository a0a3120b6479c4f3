/*
 * Flat data holder for a response: user nickname and head, an int count, an app name, deposit and
 * interest strings, a URL and a picture URL, plus the status code and message. Getters return
 * fields and setters overwrite them. Nothing is checked or derived.
 */
package com.dortetec.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one and it changes with the field set.
 */
public class ShareHaiBaoBean implements Serializable {

    private String result_user_nick;
    private String result_user_head;
    /**
     * The only int apart from result_code; it reads 0 both when never set and when the count
     * really is zero, so the two cases cannot be told apart.
     */
    private int result_count;
    private String result_app_name;
    /**
     * Deposit and interest price are Strings, so parse them before arithmetic; as text "100" sorts
     * before "20".
     */
    private String result_deposit;
    private String result_interest_price;
    /**
     * Two separate URL strings, neither validated.
     */
    private String result_url;
    private String result_url_pic;
    /**
     * 0 until set.
     */
    private int result_code;
    private String result_message;

    public String getResult_app_name() {
        return result_app_name;
    }

    public void setResult_app_name(String result_app_name) {
        this.result_app_name = result_app_name;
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

    public int getResult_count() {
        return result_count;
    }

    public void setResult_count(int result_count) {
        this.result_count = result_count;
    }

    public String getResult_deposit() {
        return result_deposit;
    }

    public void setResult_deposit(String result_deposit) {
        this.result_deposit = result_deposit;
    }

    public String getResult_interest_price() {
        return result_interest_price;
    }

    public void setResult_interest_price(String result_interest_price) {
        this.result_interest_price = result_interest_price;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getResult_url_pic() {
        return result_url_pic;
    }

    public void setResult_url_pic(String result_url_pic) {
        this.result_url_pic = result_url_pic;
    }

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
}
