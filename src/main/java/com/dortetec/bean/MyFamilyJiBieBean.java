package com.dortetec.bean;

import java.util.List;

/**
 * The team level reply: one tab name per level and the team description.
 */
public class MyFamilyJiBieBean {
    private String family_info;
    private List<ResultDataBean> result_data;

    public String getFamily_info() {
        return family_info;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String dis_name;

        public String getDis_name() {
            return dis_name;
        }
    }
}
