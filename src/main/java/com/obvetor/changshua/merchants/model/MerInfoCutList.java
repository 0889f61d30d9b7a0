/*
 * Serializable result whose payload holds a list of short entries (vos) plus two ints, bzType and
 * xwType. Each entry keeps five of the fields found in MerInfoChooseList's entries:
 * unionAliasName, businessName, unionAliasNamePrefix, isUse and dmCode. The nested classes use the
 * Bean suffix and also implement Serializable, so the whole result serializes.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class MerInfoCutList implements Serializable {
    private int code;
    /**
     * Null until set, so getData().getVos() throws NullPointerException when no payload was
     * assigned.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored and returned by reference; a caller that edits the returned list changes this
         * result.
         */
        private List<VosBean> vos;
        /**
         * bzType and xwType are independent ints that read 0 when unset; nothing here links either
         * to the entries in vos.
         */
        private int bzType;
        private int xwType;

        public List<VosBean> getVos() {
            return vos;
        }

        public void setVos(List<VosBean> vos) {
            this.vos = vos;
        }

        public int getBzType() {
            return bzType;
        }

        public void setBzType(int bzType) {
            this.bzType = bzType;
        }

        public int getXwType() {
            return xwType;
        }

        public void setXwType(int xwType) {
            this.xwType = xwType;
        }

        public static class VosBean implements Serializable {
            private String unionAliasName;
            private String businessName;
            private String unionAliasNamePrefix;
            /**
             * int, so an entry never given isUse reads 0.
             */
            private int isUse;
            /**
             * Same name and type as the dmCode in MerInfoChooseList and CollectionWalletModel,
             * though nothing in these classes converts between them.
             */
            private String dmCode;

            public String getUnionAliasName() {
                return unionAliasName;
            }

            public void setUnionAliasName(String unionAliasName) {
                this.unionAliasName = unionAliasName;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getUnionAliasNamePrefix() {
                return unionAliasNamePrefix;
            }

            public void setUnionAliasNamePrefix(String unionAliasNamePrefix) {
                this.unionAliasNamePrefix = unionAliasNamePrefix;
            }

            public int getIsUse() {
                return isUse;
            }

            public void setIsUse(int isUse) {
                this.isUse = isUse;
            }

            public String getDmCode() {
                return dmCode;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }
        }
    }
}
