/*
 * Holds one reply made of result_code, result_message and a single result_data object, which maps
 * to the nested ResultDataBean. That bean carries an id, three is_ flags, a link URL, a rebate,
 * section names in cn and en, a section picture URL and a status. The types only store and return
 * values, and no method checks or converts anything. Field-name mappers such as the Gson used in
 * the fragment bind each snake_case field to the key of the same name, so renaming a field stops
 * it being filled.
 */
package com.dortetec.bean;

import java.io.Serializable;

public class BanKuaiXia implements Serializable{

    /**
     * Like any int field here, this is left at 0 when a mapper finds no matching key.
     */
    private int result_code;
    private String result_message;
    /**
     * A single object, not a list as in TitleData, so an absent key leaves it null and callers
     * must check before reading.
     */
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

        private int id;
        /**
         * The is_ fields are plain ints, so whatever number the data holds is kept as is rather
         * than reduced to true or false.
         */
        private int is_advertisement;
        private int is_class;
        private int is_rebate;
        private String link_url;
        /**
         * The rebate is held as text, so any arithmetic on it needs parsing first.
         */
        private String rebate;
        private String section_name_cn;
        private String section_name_en;
        private String section_pic_url;
        private int section_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_advertisement() {
            return is_advertisement;
        }

        public void setIs_advertisement(int is_advertisement) {
            this.is_advertisement = is_advertisement;
        }

        public int getIs_class() {
            return is_class;
        }

        public void setIs_class(int is_class) {
            this.is_class = is_class;
        }

        public int getIs_rebate() {
            return is_rebate;
        }

        public void setIs_rebate(int is_rebate) {
            this.is_rebate = is_rebate;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getSection_name_cn() {
            return section_name_cn;
        }

        public void setSection_name_cn(String section_name_cn) {
            this.section_name_cn = section_name_cn;
        }

        public String getSection_name_en() {
            return section_name_en;
        }

        public void setSection_name_en(String section_name_en) {
            this.section_name_en = section_name_en;
        }

        public String getSection_pic_url() {
            return section_pic_url;
        }

        public void setSection_pic_url(String section_pic_url) {
            this.section_pic_url = section_pic_url;
        }

        public int getSection_status() {
            return section_status;
        }

        public void setSection_status(int section_status) {
            this.section_status = section_status;
        }
    }
}
