package com.obvetor.changshua.merchants.model.mine;

import java.io.Serializable;

public class VersonDTO implements Serializable {
    private String versonName;
    private String msg;

    public String getVersonName() {
        return versonName;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
