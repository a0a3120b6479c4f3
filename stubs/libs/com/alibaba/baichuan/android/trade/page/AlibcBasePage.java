// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// A trade page; getUrl() is the address AlibcTrade.show opens.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    public abstract String getUrl();
}
