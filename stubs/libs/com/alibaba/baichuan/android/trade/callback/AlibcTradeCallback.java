// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// Result of AlibcTrade.show: a completed trade, or a page that could not be opened.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
