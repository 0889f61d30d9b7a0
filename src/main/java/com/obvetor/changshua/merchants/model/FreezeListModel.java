/*
 * Represents one page of freeze records: a list of RowsDTO rows plus an int total. Each row keeps
 * numeric codes such as auditStatus and frozenMode beside matching name strings, and the two are
 * stored separately, so setting one never updates the other. The row fields match FrozenDetailDTO
 * one for one, so a row can be copied into a detail object field by field.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class FreezeListModel {
    /**
     * rows is held by reference and is null until setRows; it is never swapped for an empty list
     * here.
     */
    private List<RowsDTO> rows;
    /**
     * total is stored apart from rows and nothing makes them equal, e.g. rows may hold 10 entries
     * while total says 57.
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

    /**
     * RowsDTO is static, so a row can be built on its own without an enclosing FreezeListModel.
     */
    public static class RowsDTO {
        //添加时间
        private String addDate;
        //审核人
        private String auditId;
        //审核状态
        private int auditStatus;
        //审核状态名称
        private String auditStatusName;
        //审核时间
        private String auditTime;
        //冻结方式
        private int frozenMode;
        //冻结方式名称
        private String frozenModeName;
        //冻结原因
        private String frozenReason;
        //id
        private int id;
        //问题备注
        private String issueRemark;
        //商户ID
        private String merId;
        //商户信息
        private String merInfo;
        //商户名称
        private String merName;
        //备注
        private String remark;
        //提交时间
        private String submitTime;
        //系统编号
        private String sysno;
        public String getAddDate() {
            return addDate;
        }

        public String getAuditId() {
            return auditId;
        }

        /**
         * auditStatus is a raw int code; its text form lives in auditStatusName and must be set in
         * step with it.
         */
        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        /**
         * frozenMode and frozenModeName split the same way as the audit pair: the int and the name
         * are independent fields.
         */
        public int getFrozenMode() {
            return frozenMode;
        }

        public String getFrozenModeName() {
            return frozenModeName;
        }

        public String getFrozenReason() {
            return frozenReason;
        }

        /**
         * id is a primitive int and reads 0 if never set, while merId and sysno are kept as
         * strings and read null.
         */
        public int getId() {
            return id;
        }

        public String getIssueRemark() {
            return issueRemark;
        }

        public String getMerId() {
            return merId;
        }

        public String getMerInfo() {
            return merInfo;
        }

        public String getMerName() {
            return merName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getSysno() {
            return sysno;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAuditId(String auditId) {
            this.auditId = auditId;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setFrozenMode(int frozenMode) {
            this.frozenMode = frozenMode;
        }

        public void setFrozenModeName(String frozenModeName) {
            this.frozenModeName = frozenModeName;
        }

        public void setFrozenReason(String frozenReason) {
            this.frozenReason = frozenReason;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIssueRemark(String issueRemark) {
            this.issueRemark = issueRemark;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setMerInfo(String merInfo) {
            this.merInfo = merInfo;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        /**
         * Like each setter here, setSysno stores the value as given, null or empty included, with
         * no trimming or format check.
         */
        public void setSysno(String sysno) {
            this.sysno = sysno;
        }
    }
}
