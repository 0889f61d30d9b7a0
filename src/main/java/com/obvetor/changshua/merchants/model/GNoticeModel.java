/*
 * Serializable result holding a boxed code and a list of notice entries, each with an id, a title,
 * a detail and a popDetail; unlike most results in this package it has no message field.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class GNoticeModel implements Serializable {
    /**
     * Integer rather than int, so an unset code is null and unboxing it throws
     * NullPointerException.
     */
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Held apart from detail; the two texts are set independently and nothing here keeps them
         * in step.
         */
        private String popDetail;
        private String id;
        private String title;
        private String detail;

        public String getPopDetail() {
            return popDetail;
        }

        public void setPopDetail(String popDetail) {
            this.popDetail = popDetail;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
