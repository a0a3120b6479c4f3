// Stand-in for the Alibaba Baichuan login SDK: only the members this app calls.
// Result of AlibcLogin.showLogin.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
