/*
 * Three-level tree of named nodes: the top object holds children of type ChildrenDTO, each
 * ChildrenDTO holds a three list of ThreeDTO leaves, and every level carries its own oid, name and
 * select flag. The setters only store values, so any walk of the tree, such as marking a parent
 * when a leaf is picked, has to be done by whoever holds it. Lists are kept by reference, so
 * changing a list after setChildren or setThree also changes the tree.
 */
package com.obvetor.changshua.merchants.model.pojoVO;

import java.io.Serializable;
import java.util.List;

public class AreaBeanVO implements Serializable {
    private List<ChildrenDTO> children;
    private String oid;
    private String name;
    /**
     * Independent of the children's flags: setting it to true leaves every ChildrenDTO and
     * ThreeDTO select untouched, and it is false until set.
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
        private List<ThreeDTO> three;
        private String oid;
        private String name;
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

        /**
         * Leaf level: it has no list of its own, so the tree is at most three levels deep.
         */
        public static class ThreeDTO implements Serializable {
            private String oid;
            private String name;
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

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public List<ThreeDTO> getThree() {
            return three;
        }

        public void setThree(List<ThreeDTO> three) {
            this.three = three;
        }
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }
}
