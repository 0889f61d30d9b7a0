/*
 * Serializable result whose payload is a two-level area tree: each area has an id, a name, a
 * select flag and a list of children, and each child has an oid, a name and its own select flag.
 * The select flags are plain fields with no link between levels, so marking every child does not
 * mark the parent.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class OpenAreaBean implements Serializable {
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
        /**
         * Null until set; the list is stored and returned by reference.
         */
        private List<AreaDTO> area;

        public List<AreaDTO> getArea() {
            return area;
        }

        public void setArea(List<AreaDTO> area) {
            this.area = area;
        }

        public static class AreaDTO implements Serializable {
            /**
             * getChildren() returns null for an area given no children, so iterate only after a
             * null check.
             */
            private List<ChildrenDTO> children;
            private String id;
            private String name;
            /**
             * False on creation; setSelect only stores the value, so no single-choice rule is
             * enforced here.
             */
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ChildrenDTO implements Serializable {
                /**
                 * Named oid, not id as on the parent level, so the two levels use different key
                 * names.
                 */
                private String oid;
                private String name;
                /**
                 * Also false on creation, and independent of the parent's select.
                 */
                private boolean select;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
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
}
