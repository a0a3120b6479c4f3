package com.dortetec.bean;

import java.util.List;

/**
 * Section list reply (BAN_KUAI_URL): every section, each with the fields of BanKuaiXia's section.
 */
public class BanKuai {

    private int result_code;
    private String result_message;
    private List<BanKuaiXia.ResultDataBean> result_data;

    public List<BanKuaiXia.ResultDataBean> getResult_data() {
        return result_data;
    }
}
