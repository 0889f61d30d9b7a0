/*
 * Serializable holder of a versonName string and a msg list of strings; setMsg stores the given
 * list and getMsg returns that same list, so a change made through either one shows in both.
 */
package com.obvetor.changshua.merchants.model.mine;

import java.io.Serializable;
import java.util.List;

public class VersonDTO implements Serializable {
    private String versonName;
    private List<String> msg;

    public String getVersonName() {
        return versonName;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }
}
