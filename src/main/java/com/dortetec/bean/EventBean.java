package com.dortetec.bean;

import java.io.Serializable;

/**
 * Immutable message carrier: msg is set only in the constructor and has no setter.
 */
public class EventBean implements Serializable {

    private String msg;
    /** 1 when the search keyword came from a parsed Taobao share code ("topsearch"); nothing sets it yet. */
    private int searchTaokouling;
    public EventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getSearchTaokouling() {
        return searchTaokouling;
    }
}
