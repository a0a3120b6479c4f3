/*
 * Wraps a result code, a message and one user record. The record holds profile strings, an
 * authorisation flag, an integer points count and four money figures kept as strings. Getters
 * return the stored values unchanged. The record itself may be null, so callers should check
 * getResult_user before reading its fields.
 */
package com.dortetec.bean;

/**
 * User info reply (ApiUrls.USER_INFO): the profile, the Alipay binding and the wallet figures.
 * Field names are the JSON keys.
 */
public class UserInfoBean {

    private int result_code;
    private String result_message;
    private ResultUserBean result_user;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public ResultUserBean getResult_user() {
        return result_user;
    }

    public static class ResultUserBean {
        // a String, so that setText(getId()) shows it rather than looking up a resource
        private String id;
        private String nickname;
        private String head;
        private String phone;
        private boolean is_accredit;
        private String alipaynum;
        private String real_name;
        /**
         * Declared as an int, so an unset value reads 0, while the four money figures below stay
         * strings so their decimal text is kept exactly.
         */
        private int integral;
        private String balance;
        private String rebate;
        private String arrival;
        private String accumulate;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The doubled "Is" in the name comes from the bean rule for boolean getters. Because field
         * names double as the keys, renaming is_accredit to drop its prefix would stop it matching
         * the reply.
         */
        public boolean isIs_accredit() {
            return is_accredit;
        }

        public String getAlipaynum() {
            return alipaynum;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getIntegral() {
            return integral;
        }

        public String getBalance() {
            return balance;
        }

        public String getRebate() {
            return rebate;
        }

        public String getArrival() {
            return arrival;
        }

        public String getAccumulate() {
            return accumulate;
        }
    }
}
