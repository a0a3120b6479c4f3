// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// Display options passed to AlibcTrade.show; kept as given.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private OpenType openType;
    private boolean isClose;

    public AlibcShowParams(OpenType openType, boolean isClose) {
        this.openType = openType;
        this.isClose = isClose;
    }
}
