/*
 * Represents a page of notices: a list of RowsDTO entries and a total count. Each row holds a
 * title, detail text and a create time, plus a separate group of pop-prefixed fields with their
 * own detail, times and status. The row fields match GNoticeDetails exactly, so a row can be
 * copied into a details object field by field.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class GMessage {

    private List<RowsDTO> rows;
    /**
     * total is stored apart from rows, so it need not equal rows.size().
     */
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {

        private int appType;
        private String createTime;
        private String detail;
        /**
         * id is a String here, unlike the int id in the freeze models.
         */
        private String id;
        /**
         * pop and popStatus are int codes defaulting to 0; popCreateTime and popEndTime are
         * strings, so comparing them needs parsing first.
         */
        private int pop;
        private String popCreateTime;
        private String popDetail;
        private String popEndTime;
        private int popStatus;
        private String title;

        public int getAppType() {
            return appType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public int getPop() {
            return pop;
        }

        public String getPopCreateTime() {
            return popCreateTime;
        }

        public String getPopDetail() {
            return popDetail;
        }

        public String getPopEndTime() {
            return popEndTime;
        }

        public int getPopStatus() {
            return popStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPop(int pop) {
            this.pop = pop;
        }

        public void setPopCreateTime(String popCreateTime) {
            this.popCreateTime = popCreateTime;
        }

        public void setPopDetail(String popDetail) {
            this.popDetail = popDetail;
        }

        public void setPopEndTime(String popEndTime) {
            this.popEndTime = popEndTime;
        }

        public void setPopStatus(int popStatus) {
            this.popStatus = popStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
