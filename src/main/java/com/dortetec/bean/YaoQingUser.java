/*
 * Holds a reply with a status code, a message, and picture, title, content and URL strings. No
 * nested objects are involved, and accessors pass values through unchanged.
 */
package com.dortetec.bean;

import java.io.Serializable;

public class YaoQingUser implements Serializable{
    private int result_code;
    private String result_message;
    private String result_pic;
    private String result_title;
    /**
     * Named resulJs_content, so under field-name mapping only a key with that exact spelling fills
     * it.
     */
    private String resulJs_content;
    private String result_url;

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

    public String getResult_pic() {
        return result_pic;
    }

    public void setResult_pic(String result_pic) {
        this.result_pic = result_pic;
    }

    public String getResult_title() {
        return result_title;
    }

    public void setResult_title(String result_title) {
        this.result_title = result_title;
    }

    public String getResulJs_content() {
        return resulJs_content;
    }

    public void setResulJs_content(String resulJs_content) {
        this.resulJs_content = resulJs_content;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }
}
