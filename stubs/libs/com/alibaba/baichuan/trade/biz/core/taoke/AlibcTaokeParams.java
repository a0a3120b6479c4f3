// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// Affiliate (taoke) parameters of AlibcTrade.show; the app always passes null.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
}
