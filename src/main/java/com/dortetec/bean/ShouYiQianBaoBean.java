/*
 * Flat data holder for a response: status code, message, five strings (today, rate, deposit,
 * wallet, profit) and an int count. Getters return fields and setters overwrite them, with no
 * logic.
 */
package com.dortetec.bean;

import java.io.Serializable;

/**
 * Only a Serializable marker; with no serialVersionUID declared, the derived ID shifts on any
 * field change.
 */
public class ShouYiQianBaoBean implements Serializable {

    /**
     * Defaults to 0; the same holds for result_count, so an unset count reads the same as a zero
     * count.
     */
    private int result_code;
    private String result_message;
    /**
     * All five of these amounts are Strings, so compare them numerically only after parsing; as
     * text "100" sorts before "20".
     */
    private String result_today;
    private String result_rate;
    private String result_deposit;
    private String result_wallet;
    private String result_profit;
    /**
     * An int count with no link to the string amounts.
     */
    private int result_count;

    public int getResult_count() {
        return result_count;
    }

    public void setResult_count(int result_count) {
        this.result_count = result_count;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public String getResult_rate() {
        return result_rate;
    }

    public void setResult_rate(String result_rate) {
        this.result_rate = result_rate;
    }

    public String getResult_today() {
        return result_today;
    }

    public void setResult_today(String result_today) {
        this.result_today = result_today;
    }

    public String getResult_deposit() {
        return result_deposit;
    }

    public void setResult_deposit(String result_deposit) {
        this.result_deposit = result_deposit;
    }

    public String getResult_wallet() {
        return result_wallet;
    }

    public void setResult_wallet(String result_wallet) {
        this.result_wallet = result_wallet;
    }

    public String getResult_profit() {
        return result_profit;
    }

    public void setResult_profit(String result_profit) {
        this.result_profit = result_profit;
    }
}
