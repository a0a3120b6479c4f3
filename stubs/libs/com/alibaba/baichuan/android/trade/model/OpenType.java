// Stand-in for the Alibaba Baichuan trade SDK: only the members this app calls.
// How a trade page is opened; here every page opens as a web page.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5
}
