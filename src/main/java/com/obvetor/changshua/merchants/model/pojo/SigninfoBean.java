/*
 * Holds a sign time, a sign URL and an int signed flag as a Serializable bean whose accessors read
 * and write fields directly.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class SigninfoBean implements Serializable {

    private String signTime;
    private String signUrl;
    private int signed;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null strings print as null inside the quotes. With
        // nothing set, the result is SigninfoBean{signTime='null', signUrl='null', signed=0}.
        return "SigninfoBean{" +
                "signTime='" + signTime + '\'' +
                ", signUrl='" + signUrl + '\'' +
                ", signed=" + signed +
                '}';
    }
}
