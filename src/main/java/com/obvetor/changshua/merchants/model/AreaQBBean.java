/*
 * Models a three-level region tree. The top object holds a status code, a message and a list of
 * first-level regions; each of those holds second-level regions, and each second-level region
 * holds leaf regions. Every node keeps an id, a regionName and a select flag. The shape matches
 * AreaBean, but with id and regionName in place of oid and name, so one type cannot be used in
 * place of the other.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

/**
 * Getters hand back the stored lists directly, so changes a caller makes to them show up in this
 * object.
 */
public class AreaQBBean implements Serializable {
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

    public static class DataDTO implements Serializable {
        /**
         * Stays null until setChildren is called, so code walking the tree must handle null as
         * well as an empty list.
         */
        private List<ChildrenDTO> children;
        private String id;
        private String regionName;
        private boolean select;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildrenDTO implements Serializable {
            /**
             * Named children like the field one level up, but typed as ChildrenDTO2, the leaf
             * class, which has no child list, so the tree ends at this depth.
             */
            private List<ChildrenDTO2> children;
            private String id;
            private String regionName;
            private boolean select;

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ChildrenDTO2 implements Serializable {
                private String id;
                private String regionName;
                /**
                 * Like the select flags on the upper levels, it starts false, and setting it here
                 * does not change any parent's flag.
                 */
                private boolean select;

                public String getRegionName() {
                    return regionName;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<ChildrenDTO2> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenDTO2> children) {
                this.children = children;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }
    }
}
