// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// Kind of a successful trade: added to the cart, or paid.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART,
    TYPEPAY
}
