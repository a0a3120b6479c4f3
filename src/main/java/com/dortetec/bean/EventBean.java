package com.dortetec.bean;

import java.io.Serializable;

/**
 * Immutable message carrier: msg is set only in the constructor and has no setter.
 */
public class EventBean implements Serializable {

    private String msg;
    public EventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
