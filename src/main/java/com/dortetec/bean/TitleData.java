/*
 * Holds a reply whose result_data is a list of entries rather than one object. Each entry has a
 * name, an id, a modul_id, a rebate ration as text, two int states, favourite ids as one string
 * and a favoritesList of unspecified element type. Accessors only store and return values.
 */
package com.dortetec.bean;

import java.io.Serializable;
import java.util.List;

public class TitleData implements Serializable {

    private int result_code;
    /**
     * Spelled result_messege, so under field-name mapping only a key with that exact spelling
     * fills it; a result_message key would leave it null.
     */
    private String result_messege;
    /**
     * Null when the key is absent, and an empty list when the reply holds an empty array; callers
     * iterating it must allow for both.
     */
    private List<ResultDataBean> result_data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_messege() {
        return result_messege;
    }

    public void setResult_messege(String result_messege) {
        this.result_messege = result_messege;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    public static class ResultDataBean {

        private String cid_name;
        /**
         * The ids come as one string; nothing here splits it or relates it to favoritesList.
         */
        private String favorites_ids;
        private int id;
        private int modul_id;
        private String rebate_ration;
        private int rebate_state;
        private int state;
        /**
         * Declared as a wildcard list, so its elements arrive as whatever generic objects the
         * parser builds, and readers must cast them.
         */
        private List<?> favoritesList;

        public String getCid_name() {
            return cid_name;
        }

        public void setCid_name(String cid_name) {
            this.cid_name = cid_name;
        }

        public String getFavorites_ids() {
            return favorites_ids;
        }

        public void setFavorites_ids(String favorites_ids) {
            this.favorites_ids = favorites_ids;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getModul_id() {
            return modul_id;
        }

        public void setModul_id(int modul_id) {
            this.modul_id = modul_id;
        }

        public String getRebate_ration() {
            return rebate_ration;
        }

        public void setRebate_ration(String rebate_ration) {
            this.rebate_ration = rebate_ration;
        }

        public int getRebate_state() {
            return rebate_state;
        }

        public void setRebate_state(int rebate_state) {
            this.rebate_state = rebate_state;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<?> getFavoritesList() {
            return favoritesList;
        }

        public void setFavoritesList(List<?> favoritesList) {
            this.favoritesList = favoritesList;
        }
    }
}
