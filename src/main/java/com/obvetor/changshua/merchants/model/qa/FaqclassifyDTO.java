/*
 * Response-shaped holder of an int code, a message string and a data list of categories, where
 * each DataDTO gives an id, a categoryTitle and an imgUrl as strings. The list is stored and
 * returned by reference, and nothing here checks the code or whether the ids are unique.
 */
package com.obvetor.changshua.merchants.model.qa;

import java.io.Serializable;
import java.util.List;

public class FaqclassifyDTO implements Serializable {
    /**
     * A plain int, so it reads 0 when unset.
     */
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
     * The id is kept as a String, so comparing two ids needs equals, not ==.
     */
    public static class DataDTO implements Serializable {
        private String imgUrl;
        private String categoryTitle;
        private String id;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
