/*
 * Has the same outer shape as BanKuaiXia: result_code, result_message and one result_data object,
 * here holding a rebate record. The nested bean keeps cash_ratio, minimum, proportion, rebate_name
 * and unit as strings, and the freeze, shape, status and id values as ints. Accessors pass values
 * through unchanged, so the rules on what the values may be live with whoever fills or reads them.
 * With a field-name mapper, a key missing from the data leaves a string null and an int 0.
 */
package com.dortetec.bean;

import java.io.Serializable;

public class DLBean implements Serializable{

    private int result_code;
    private String result_message;
    private ResultDataBean result_data;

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

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    public static class ResultDataBean {

        /**
         * cash_ratio, minimum and proportion are text, not numbers, so a caller that computes with
         * them must parse them and handle a null or badly formed value.
         */
        private String cash_ratio;
        /**
         * An absent freeze_day reads as 0, which cannot be told apart from a real value of 0.
         */
        private int freeze_day;
        private int freeze_status;
        private int id;
        private String minimum;
        private String proportion;
        private String rebate_name;
        private int rebate_shape;
        private int rebate_status;
        private String unit;

        public String getCash_ratio() {
            return cash_ratio;
        }

        public void setCash_ratio(String cash_ratio) {
            this.cash_ratio = cash_ratio;
        }

        public int getFreeze_day() {
            return freeze_day;
        }

        public void setFreeze_day(int freeze_day) {
            this.freeze_day = freeze_day;
        }

        public int getFreeze_status() {
            return freeze_status;
        }

        public void setFreeze_status(int freeze_status) {
            this.freeze_status = freeze_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getRebate_name() {
            return rebate_name;
        }

        public void setRebate_name(String rebate_name) {
            this.rebate_name = rebate_name;
        }

        public int getRebate_shape() {
            return rebate_shape;
        }

        public void setRebate_shape(int rebate_shape) {
            this.rebate_shape = rebate_shape;
        }

        public int getRebate_status() {
            return rebate_status;
        }

        public void setRebate_status(int rebate_status) {
            this.rebate_status = rebate_status;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
