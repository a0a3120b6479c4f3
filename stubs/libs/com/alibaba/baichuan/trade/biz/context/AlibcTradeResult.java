// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// What AlibcTradeCallback.onTradeSuccess receives.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {

    public AlibcResultType resultType;
}
