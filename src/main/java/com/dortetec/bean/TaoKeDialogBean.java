/*
 * Flat data holder for a response: status code, message, user head, and share context, share URL
 * and share picture strings. There is no logic beyond getters and setters.
 */
package com.dortetec.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields.
 */
public class TaoKeDialogBean implements Serializable {

    /**
     * 0 until set.
     */
    private int result_code;
    private String result_message;
    private String result_user_head;
    /**
     * The three share strings are stored as given, and none is checked for null, empty text or
     * format.
     */
    private String result_share_context;
    private String result_share_url;
    private String result_share_pic;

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

    public String getResult_user_head() {
        return result_user_head;
    }

    public void setResult_user_head(String result_user_head) {
        this.result_user_head = result_user_head;
    }

    public String getResult_share_context() {
        return result_share_context;
    }

    public void setResult_share_context(String result_share_context) {
        this.result_share_context = result_share_context;
    }

    public String getResult_share_url() {
        return result_share_url;
    }

    public void setResult_share_url(String result_share_url) {
        this.result_share_url = result_share_url;
    }

    public String getResult_share_pic() {
        return result_share_pic;
    }

    public void setResult_share_pic(String result_share_pic) {
        this.result_share_pic = result_share_pic;
    }
}
