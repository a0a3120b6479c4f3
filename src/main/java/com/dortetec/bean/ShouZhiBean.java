/*
 * Carries a result code, a message and a list of records, each made of a title, an amount and a
 * time, all as strings. The amount stays text, so any sign or mark in it is kept as given, and
 * summing records means parsing each amount first.
 */
package com.dortetec.bean;

import java.util.List;

/**
 * Reply of the wallet records: the user's income ("shouru") or spending ("zhichu") entries, newest first.
 */
public class ShouZhiBean {

    private int result_code;
    private String result_message;
    /**
     * Null until it is set, so a reader must check it before iterating.
     */
    private List<RecordBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public List<RecordBean> getResult_data() {
        return result_data;
    }

    public static class RecordBean {
        private String record_title;
        private String record_money;
        private String record_time;

        public String getRecord_title() {
            return record_title;
        }

        public String getRecord_money() {
            return record_money;
        }

        public String getRecord_time() {
            return record_time;
        }
    }
}
