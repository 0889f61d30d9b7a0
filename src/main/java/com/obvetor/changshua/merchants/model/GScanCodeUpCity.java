/*
 * Models a three-level region tree: each GScanCodeUpCity holds a list of ChildrenDTO, and each
 * ChildrenDTO holds a list of ChildrenDTO2 leaves. Every level carries an id, a regionCode, a
 * regionName and its own selection flag, and the two lower levels also carry a level string. Only
 * the top level implements IPickerViewData, so only it can be shown by a picker through that
 * interface. Selection flags are independent, so selecting a child does not mark its parent.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * IPickerViewData comes from the Android-PickerView library; getPickerViewText supplies the text
 * each item displays.
 */
public class GScanCodeUpCity implements IPickerViewData {

    private List<ChildrenDTO> children;
    private String id;
    private String regionCode;
    private String regionName;

    /**
     * The field is named isSelect but its accessors are isSelect() and setSelect(), so bean tools
     * see a property named select.
     */
    private boolean isSelect;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns regionName unchanged, so a null name hands the picker null.
     */
    @Override
    public String getPickerViewText() {
        return regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static class ChildrenDTO {

        /**
         * children is null until setChildren, so code walking the tree must check it before
         * iterating a node's leaves.
         */
        private List<ChildrenDTO2> children;
        private String id;
        /**
         * level is kept as a string and is not compared with the node's actual depth in the tree.
         */
        private String level;
        private String regionCode;
        private String regionName;

        private boolean isSelect;

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * ChildrenDTO2 is the leaf type: it has no children list, which fixes the tree at three
         * levels.
         */
        public static class  ChildrenDTO2 {

            private String id;

            private boolean isSelect;
            private String level;
            private String regionCode;
            private String regionName;

            public String getId() {
                return id;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public String getLevel() {
                return level;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * setSelect here writes only this leaf's flag; parent flags must be updated
             * separately.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }
        }
    }
}
