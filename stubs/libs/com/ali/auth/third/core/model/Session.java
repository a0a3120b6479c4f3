// Stand-in for the Alibaba Baichuan login SDK (its session model): only the members this app calls.
// The signed-in Taobao user; empty, since sign-in is not rebuilt.
package com.ali.auth.third.core.model;

public class Session {

    public String nick;
    public String avatarUrl;
}
