package com.dortetec.bean;

import java.util.List;

/**
 * A list of messages (the user's own or the system's): title, text and time of each.
 */
public class MsgBean {
    private int result_code;
    private String result_message;
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String title;
        private String content;
        private String send_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSend_time() {
            return send_time;
        }
    }
}
