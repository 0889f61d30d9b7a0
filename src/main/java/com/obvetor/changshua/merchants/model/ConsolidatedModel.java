/*
 * Serializable three-level data tree under a code and a message: the payload carries an amt, a
 * count num and a dayList, each day entry holds a list of order entries, and each order entry has
 * an orderId, a transAmount and a check flag. Every nested class also implements Serializable,
 * which Java serialization needs to write the whole tree without a NotSerializableException.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class ConsolidatedModel implements Serializable {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {
        private String amt;
        /**
         * Nothing here ties num or amt to the entries, so num may read 3 while dayList holds only
         * two orders.
         */
        private int num;
        private List<DayListDTO> dayList;

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DayListDTO> getDayList() {
            return dayList;
        }

        public void setDayList(List<DayListDTO> dayList) {
            this.dayList = dayList;
        }

        /**
         * An order is reached by getData().getDayList().get(i).getList().get(j), and each step can
         * be null if that level was never set.
         */
        public static class DayListDTO implements Serializable {
            private List<ListDTO> list;

            public List<ListDTO> getList() {
                return list;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public static class ListDTO implements Serializable {
                /**
                 * Starts false on creation; isCheck and setCheck are its only access, and no other
                 * code in this class changes it.
                 */
                private boolean check;
                private String orderId;
                private String transAmount;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getTransAmount() {
                    return transAmount;
                }

                public void setTransAmount(String transAmount) {
                    this.transAmount = transAmount;
                }
            }
        }
    }
}
