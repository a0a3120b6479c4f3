// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// A trade page given by its URL (coupon or click link).
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {

    private String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
