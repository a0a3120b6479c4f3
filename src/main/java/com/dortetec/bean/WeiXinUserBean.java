package com.dortetec.bean;

/**
 * WeChat's sns/userinfo reply. Field names are the JSON keys.
 */
public class WeiXinUserBean {

    private String nickname;
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
