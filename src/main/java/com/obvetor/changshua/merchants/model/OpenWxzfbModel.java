/*
 * Serializable holder of a txt, two limits as strings, an int reportState and reportType, and a
 * list of report records, each with its own subMerNo, reportState and remark. Unlike the result
 * classes in this package it has no code or message field.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class OpenWxzfbModel implements Serializable {
    private String txt;
    /**
     * Both limits are text, so numeric comparison needs parsing; as strings "50000" sorts before
     * "6000".
     */
    private String singleDayLimit;
    private String singleLimit;
    /**
     * This top-level reportState is separate from each record's reportState; nothing here derives
     * one from the others, so they can disagree.
     */
    private int reportState;
    private int reportType;
    /**
     * Null until set; stored and returned by reference.
     */
    private List<ReportRecordsDTO> reportRecords;

    public List<ReportRecordsDTO> getReportRecords() {
        return reportRecords;
    }

    public void setReportRecords(List<ReportRecordsDTO> reportRecords) {
        this.reportRecords = reportRecords;
    }

    public static class ReportRecordsDTO implements Serializable {
        private String subMerNo;
        /**
         * int, reading 0 for a record given no state.
         */
        private int reportState;
        private String remark;

        public String getSubMerNo() {
            return subMerNo;
        }

        public void setSubMerNo(String subMerNo) {
            this.subMerNo = subMerNo;
        }

        public int getReportState() {
            return reportState;
        }

        public void setReportState(int reportState) {
            this.reportState = reportState;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportState() {
        return reportState;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getSingleDayLimit() {
        return singleDayLimit;
    }

    public void setSingleDayLimit(String singleDayLimit) {
        this.singleDayLimit = singleDayLimit;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
