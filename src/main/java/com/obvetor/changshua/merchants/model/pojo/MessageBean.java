/*
 * Response-shaped holder of an int code, a message string and a data list of nested DataDTO items
 * that each carry only a title; the list is stored and returned by reference.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    private int code;
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so items can be built without an outer MessageBean; it is a separate type from the
     * DataDTO nested in FaqclassifyDTO, despite having the same simple name.
     */
    public static class DataDTO implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
