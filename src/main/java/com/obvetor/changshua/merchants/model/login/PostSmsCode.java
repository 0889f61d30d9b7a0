/*
 * Gathers three strings and an int type; captchaKey and captcha match the field names of
 * GSmsCodeModel.DataDTO, so values read there can be passed here through the setters.
 */
package com.obvetor.changshua.merchants.model.login;

import java.io.Serializable;

public class PostSmsCode implements Serializable {
    private String captchaKey;
    private String captcha;
    private String phone;
    /**
     * An int defaulting to 0 when setType is never called.
     */
    private int type;

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
