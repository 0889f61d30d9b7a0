/*
 * Holds one column's name and type as a plain mutable pair.
 */
package chuck.storage;

public class ColumnDef {
    public String name; // 字段名称
    public String type; // 字段类型

    public ColumnDef(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
