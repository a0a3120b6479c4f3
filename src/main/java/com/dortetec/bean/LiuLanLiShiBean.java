package com.dortetec.bean;

/**
 * The browsing-history reply; the screen reads only its result code.
 */
public class LiuLanLiShiBean {
    private int result_code;

    public int getResult_code() {
        return result_code;
    }
}
