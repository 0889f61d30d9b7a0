/*
 * The outer class has no fields of its own and only hosts ImgListDTO, a serializable entry pairing
 * a type string with a url string.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class FrozenModel implements Serializable {

    public static class ImgListDTO implements Serializable {
        /**
         * Both fields stay null until set; nothing here checks the url's form.
         */
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
