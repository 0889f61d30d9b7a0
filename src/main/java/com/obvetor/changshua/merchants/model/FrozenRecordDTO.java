/*
 * Models a response envelope whose data is a list of DataDTO entries, each describing one
 * submission with audit status, times, reasons, remarks and images. Images appear twice on each
 * entry, as a single imgList string and as an imgVOS list of typed URL entries, and the code keeps
 * the two as independent fields. Everything is stored and returned as given.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class FrozenRecordDTO {

    private int code;
    private String message;
    /**
     * Unlike FaceIdModel, data here is a list rather than a single object; it is null until
     * setData and is returned by reference.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * auditStatus is a bare int code with no name field beside it in this class, so readers
         * must map it themselves.
         */
        private int auditStatus;
        private String auditTime;
        private String frozenReason;
        /**
         * imgList is one string and is not split or kept in sync with imgVOS by any code here.
         */
        private String imgList;
        private String issueRemark;
        private String remark;
        private String submitBy;
        private String submitTime;
        /**
         * imgVOS is null until setImgVOS; its accessors sit after the other setters but behave the
         * same way.
         */
        private List<ImgVOSDTO> imgVOS;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getFrozenReason() {
            return frozenReason;
        }

        public String getImgList() {
            return imgList;
        }

        public String getIssueRemark() {
            return issueRemark;
        }

        public String getRemark() {
            return remark;
        }

        public String getSubmitBy() {
            return submitBy;
        }

        public String getSubmitTime() {
            return submitTime;
        }


        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setFrozenReason(String frozenReason) {
            this.frozenReason = frozenReason;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }

        public void setIssueRemark(String issueRemark) {
            this.issueRemark = issueRemark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSubmitBy(String submitBy) {
            this.submitBy = submitBy;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public List<ImgVOSDTO> getImgVOS() {
            return imgVOS;
        }

        public void setImgVOS(List<ImgVOSDTO> imgVOS) {
            this.imgVOS = imgVOS;
        }

        /**
         * ImgVOSDTO pairs an int type with a url string; type reads 0 when never set.
         */
        public static class ImgVOSDTO {

            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
