/*
 * Response model nested three levels deep. The outer class holds a code, a message and a DataDTO.
 * DataDTO holds imgUrl, resourceId and a BusLicenseOcrDiscernVODTO, the innermost class, which has
 * ten String fields. Every class uses plain getters and setters with no checks, and only the outer
 * class implements Serializable.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the class shape and changes
 * whenever its fields change.
 */
public class BusinessLicenseBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null until setData runs; callers must check it before reaching the nested objects.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * imgUrl and resourceId are independent strings; nothing in this class ties one to the
         * other.
         */
        private String imgUrl;
        private String resourceId;
        /**
         * Null until set, so callers must check it before reading any of its ten fields.
         */
        private BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public BusLicenseOcrDiscernVODTO getBusLicenseOcrDiscernVO() {
            return busLicenseOcrDiscernVO;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setBusLicenseOcrDiscernVO(BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO) {
            this.busLicenseOcrDiscernVO = busLicenseOcrDiscernVO;
        }

        /**
         * All ten fields are Strings kept under their abbreviated names as they stand; none is
         * parsed, trimmed or validated.
         */
        public static class BusLicenseOcrDiscernVODTO {

            private String shxydm;
            private String dwmc;
            private String lx;
            private String fr;
            private String zczb;
            private String jyfw;
            private String clrq;
            private String yxq;
            private String zjbh;
            private String dz;

            /**
             * Each getter returns exactly what was set, or null when the field was absent.
             */
            public String getShxydm() {
                return shxydm;
            }

            public String getDwmc() {
                return dwmc;
            }

            public String getLx() {
                return lx;
            }

            public String getFr() {
                return fr;
            }

            public String getZczb() {
                return zczb;
            }

            public String getJyfw() {
                return jyfw;
            }

            public String getClrq() {
                return clrq;
            }

            public String getYxq() {
                return yxq;
            }

            public String getZjbh() {
                return zjbh;
            }

            public String getDz() {
                return dz;
            }

            /**
             * Setters store the value as given, null included, without checks.
             */
            public void setShxydm(String shxydm) {
                this.shxydm = shxydm;
            }

            public void setDwmc(String dwmc) {
                this.dwmc = dwmc;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public void setFr(String fr) {
                this.fr = fr;
            }

            public void setZczb(String zczb) {
                this.zczb = zczb;
            }

            public void setJyfw(String jyfw) {
                this.jyfw = jyfw;
            }

            public void setClrq(String clrq) {
                this.clrq = clrq;
            }

            public void setYxq(String yxq) {
                this.yxq = yxq;
            }

            public void setZjbh(String zjbh) {
                this.zjbh = zjbh;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }
        }
    }
}
