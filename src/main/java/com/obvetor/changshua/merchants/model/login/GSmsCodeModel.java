/*
 * Carries a reply in ResponseData's code/message/data layout, with data fixed to a nested DataDTO
 * of two strings.
 */
package com.obvetor.changshua.merchants.model.login;

import java.io.Serializable;

public class GSmsCodeModel implements Serializable {
    /**
     * Integer, unlike the int code in the other reply models, so it is null when unset, and
     * getCode() == 1 unboxes and throws NullPointerException on null.
     */
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it is written along with the outer reply when that is
     * serialized.
     */
    public static class DataDTO implements Serializable {
        private String captchaKey;
        private String captcha;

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
    }
}
