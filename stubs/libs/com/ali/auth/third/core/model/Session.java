// Stand-in for the Alibaba Baichuan login SDK (its session model): only the members this app calls.
// The signed-in Taobao user: empty until AlibcLogin's plain sign-in sets the nick and avatar address.
package com.ali.auth.third.core.model;

public class Session {

    public String nick;
    public String avatarUrl;
}
