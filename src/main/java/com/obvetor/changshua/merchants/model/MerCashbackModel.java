/*
 * Holds three levels. The outer object has a code, a message and a DataDTO. DataDTO has an int
 * state and a list of ListDTO rows, and each ListDTO row holds text, int and double values. A
 * reader walks getData(), then getList(), then each row; the first two can return null when never
 * set. Every accessor is a plain get or set with no checks or copying.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class MerCashbackModel {

    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        /**
         * state is an int separate from the outer code. Both read 0 when unset, and nothing here
         * ties one to the other.
         */
        private int state;
        /**
         * list is null until setList is called, which is a different case from an empty list, so a
         * loop over getData().getList() must handle null first. setList and getList pass the same
         * reference, so edits through either are seen by both.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public int getState() {
            return state;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * ListDTO is static inside DataDTO, so rows can be made with new
         * MerCashbackModel.DataDTO.ListDTO() without any outer instance.
         */
        public static class ListDTO {

            /**
             * activePeriod, activityState, cashBackMethod and isAccount each pair an int with a
             * String ...Name field. Each setter writes one field only, so an int and its name can
             * disagree unless both are set.
             */
            private int activePeriod;
            private String activePeriodName;
            private int activityState;
            private String activityStateName;
            /**
             * cashBackAmt, standardAmt and transAmt are doubles, so decimal fractions are
             * approximate. For example, 0.1 + 0.2 gives 0.30000000000000004, and equality tests on
             * computed values can fail. Unset ones read 0.0.
             */
            private double cashBackAmt;
            private int cashBackMethod;
            private String cashBackMethodName;
            private String copartnerId;
            private String createTime;
            /**
             * dayNum is text, not a number, so any arithmetic needs a parse step;
             * Integer.parseInt("") throws NumberFormatException.
             */
            private String dayNum;
            private String dmCode;
            /**
             * examineStartTime and examineEndTime, like createTime and updateTime, are raw
             * strings. Nothing here parses them or checks that the start comes before the end.
             */
            private String examineEndTime;
            private String examineStartTime;
            /**
             * id is a primitive int, so a row whose id was never set holds 0, and two such rows
             * share the same id.
             */
            private int id;
            /**
             * isAccount is an int, so its accessors are getIsAccount and setIsAccount, and bean
             * introspection names the property isAccount.
             */
            private int isAccount;
            private String isAccountName;
            /**
             * machineType accepts any int, and no constants here give meaning to its values.
             */
            private int machineType;
            private String merName;
            /**
             * merPhone and copartnerId are strings, so leading zeros survive where an int would
             * drop them: "0123" stays "0123".
             */
            private String merPhone;
            private String orderNo;
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            private String remark;
            private String sn;
            private double standardAmt;
            private double transAmt;
            private String updateTime;

            public int getActivePeriod() {
                return activePeriod;
            }

            public String getActivePeriodName() {
                return activePeriodName;
            }

            public int getActivityState() {
                return activityState;
            }

            public String getActivityStateName() {
                return activityStateName;
            }

            public double getCashBackAmt() {
                return cashBackAmt;
            }

            public int getCashBackMethod() {
                return cashBackMethod;
            }

            public String getCashBackMethodName() {
                return cashBackMethodName;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDayNum() {
                return dayNum;
            }

            public String getDmCode() {
                return dmCode;
            }

            public String getExamineEndTime() {
                return examineEndTime;
            }

            public String getExamineStartTime() {
                return examineStartTime;
            }

            public int getId() {
                return id;
            }

            public int getIsAccount() {
                return isAccount;
            }

            public String getIsAccountName() {
                return isAccountName;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getMerName() {
                return merName;
            }

            public String getMerPhone() {
                return merPhone;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getRemark() {
                return remark;
            }

            public String getSn() {
                return sn;
            }

            public double getStandardAmt() {
                return standardAmt;
            }

            public double getTransAmt() {
                return transAmt;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setActivePeriod(int activePeriod) {
                this.activePeriod = activePeriod;
            }

            public void setActivePeriodName(String activePeriodName) {
                this.activePeriodName = activePeriodName;
            }

            public void setActivityState(int activityState) {
                this.activityState = activityState;
            }

            public void setActivityStateName(String activityStateName) {
                this.activityStateName = activityStateName;
            }

            public void setCashBackAmt(double cashBackAmt) {
                this.cashBackAmt = cashBackAmt;
            }

            public void setCashBackMethod(int cashBackMethod) {
                this.cashBackMethod = cashBackMethod;
            }

            public void setCashBackMethodName(String cashBackMethodName) {
                this.cashBackMethodName = cashBackMethodName;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDayNum(String dayNum) {
                this.dayNum = dayNum;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setExamineEndTime(String examineEndTime) {
                this.examineEndTime = examineEndTime;
            }

            public void setExamineStartTime(String examineStartTime) {
                this.examineStartTime = examineStartTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsAccount(int isAccount) {
                this.isAccount = isAccount;
            }

            public void setIsAccountName(String isAccountName) {
                this.isAccountName = isAccountName;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setMerPhone(String merPhone) {
                this.merPhone = merPhone;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setStandardAmt(double standardAmt) {
                this.standardAmt = standardAmt;
            }

            /**
             * Any double is accepted unchanged, including negative values, NaN and infinity.
             */
            public void setTransAmt(double transAmt) {
                this.transAmt = transAmt;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
