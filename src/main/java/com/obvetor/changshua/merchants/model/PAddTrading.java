/*
 * Stores seven caller-supplied strings and hands each back through its getter exactly as stored.
 * No setter trims, checks or converts its argument, and every field is null until its setter runs.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape; adding or removing a field changes that id.
 */
public class PAddTrading implements Serializable {
    private String dmCode;
    private String idnumber;
    private String resphone;
    private String screenName;
    private String screenNum;
    private String codeType;
    private String code;

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getResphone() {
        return resphone;
    }

    public void setResphone(String resphone) {
        this.resphone = resphone;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
