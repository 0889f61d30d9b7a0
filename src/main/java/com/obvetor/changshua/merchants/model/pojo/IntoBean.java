/*
 * Serializable pair of an int state, which reads 0 until set, and a txt string, which stays null
 * until set, each with a plain getter and setter.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class IntoBean implements Serializable {
    private int state;
    private String txt;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
