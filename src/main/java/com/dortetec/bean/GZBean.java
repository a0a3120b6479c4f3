package com.dortetec.bean;

/**
 * Reply of the exchange/withdrawal rules: the least jifenbao for an exchange, the least amount and
 * the step of a withdrawal.
 */
public class GZBean {

    private int result_code;
    private String result_message;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String lowest;
        private String minimum_money;
        private String multiple;
        private String money_multiple;

        public String getLowest() {
            return lowest;
        }

        public String getMinimum_money() {
            return minimum_money;
        }

        public String getMultiple() {
            return multiple;
        }

        public String getMoney_multiple() {
            return money_multiple;
        }
    }
}
