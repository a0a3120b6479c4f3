package com.dortetec.bean;

/**
 * WeChat's sns/oauth2/access_token reply. Field names are the JSON keys.
 */
public class WeiXinBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
