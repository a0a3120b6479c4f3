package com.dortetec.bean;

/**
 * Reply of password login and registration: the token and user id of the signed-in user.
 */
public class RegistBean {

    private int result_code;
    private String result_message;
    private String result_user_id;
    private String result_token;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public String getResult_user_id() {
        return result_user_id;
    }

    public String getResult_token() {
        return result_token;
    }
}
