/*
 * Describes a three-level tree of nodes: the top GScanCodeUpScop, its list of ChildrenDTO, and
 * each ChildrenDTO's list of ChildrenDTO2, whose own children list is left untyped. Each level
 * repeats the same nine scalar fields plus a children list, and the tree shape is carried only by
 * those lists. None of the three classes implements Serializable, unlike GScanCodeUpModel and
 * GScanCodeUpRecord, so passing an instance to Java serialization throws NotSerializableException.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class GScanCodeUpScop {


    private String apiBusinessCode;
    private String businessCode;
    /**
     * businessLevel is a plain int filled in by the caller. The class never computes it from the
     * node's depth, so a node at any depth can hold any level value, including the default 0.
     */
    private int businessLevel;
    private String businessName;
    /**
     * businessParentCode and businessParentName are stored text only. Nothing checks that they
     * match the businessCode and businessName of the node whose children list holds this one.
     */
    private String businessParentCode;
    private String businessParentName;
    private String channelCode;
    private int id;
    /**
     * This is a mutable flag, false by default. setSelect on one node does not change its parent
     * or its children, so a caller that wants a selection to spread through the tree must walk the
     * children lists itself.
     */
    private boolean select;
    /**
     * This is null until setChildren is called, so code walking the tree must treat both null and
     * an empty list as a leaf.
     */
    private List<ChildrenDTO> children;

    public String getApiBusinessCode() {
        return apiBusinessCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public int getBusinessLevel() {
        return businessLevel;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessParentCode() {
        return businessParentCode;
    }

    public String getBusinessParentName() {
        return businessParentName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setApiBusinessCode(String apiBusinessCode) {
        this.apiBusinessCode = apiBusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessParentCode(String businessParentCode) {
        this.businessParentCode = businessParentCode;
    }

    public void setBusinessParentName(String businessParentName) {
        this.businessParentName = businessParentName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    /**
     * This is the second level. It is static, so instances exist without a GScanCodeUpScop, and
     * code outside refers to its nested ChildrenDTO2 as GScanCodeUpScop.ChildrenDTO.ChildrenDTO2.
     */
    public static class ChildrenDTO {
        private String apiBusinessCode;
        private String businessCode;
        private int businessLevel;
        private String businessName;
        private String businessParentCode;
        private String businessParentName;
        private String channelCode;
        private int id;
        private boolean select;

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        /**
         * This field is declared after its accessors, which has no effect on Java behaviour. Like
         * the top-level list, it stays null until set.
         */
        private List<ChildrenDTO2> children;
        public String getApiBusinessCode() {
            return apiBusinessCode;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public int getBusinessLevel() {
            return businessLevel;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessParentCode() {
            return businessParentCode;
        }

        public String getBusinessParentName() {
            return businessParentName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public int getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setApiBusinessCode(String apiBusinessCode) {
            this.apiBusinessCode = apiBusinessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public void setBusinessLevel(int businessLevel) {
            this.businessLevel = businessLevel;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessParentCode(String businessParentCode) {
            this.businessParentCode = businessParentCode;
        }

        public void setBusinessParentName(String businessParentName) {
            this.businessParentName = businessParentName;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }


        /**
         * This is the third level, with the same scalar fields as the two above. It is the deepest
         * level that has a named type.
         */
        public static class ChildrenDTO2 {
            private String apiBusinessCode;
            private String businessCode;
            private int businessLevel;
            private String businessName;
            private String businessParentCode;
            private String businessParentName;
            private String channelCode;
            private int id;
            private boolean select;
            /**
             * Typed as List<?>, so elements come back only as Object, and a caller cannot add
             * typed elements to the list returned by getChildren, only null. Reading any deeper
             * level needs a cast.
             */
            private List<?> children;

            public String getApiBusinessCode() {
                return apiBusinessCode;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public int getBusinessLevel() {
                return businessLevel;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessParentCode() {
                return businessParentCode;
            }

            public String getBusinessParentName() {
                return businessParentName;
            }

            public String getChannelCode() {
                return channelCode;
            }

            public int getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }

            public List<?> getChildren() {
                return children;
            }

            public void setApiBusinessCode(String apiBusinessCode) {
                this.apiBusinessCode = apiBusinessCode;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }

            public void setBusinessLevel(int businessLevel) {
                this.businessLevel = businessLevel;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setBusinessParentCode(String businessParentCode) {
                this.businessParentCode = businessParentCode;
            }

            public void setBusinessParentName(String businessParentName) {
                this.businessParentName = businessParentName;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Accepts a list of any element type, since nothing here limits what sits below this
             * level.
             */
            public void setChildren(List<?> children) {
                this.children = children;
            }
        }
    }
}
