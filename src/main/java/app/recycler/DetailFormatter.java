/*
 * Builds one "name: type" line per column. With html true, the name is bold and lines end with <br
 * />; otherwise lines end with a newline. A null list gives an empty string.
 */
package app.recycler;

import java.util.List;

import text.StringBuilderFactory;
import chuck.storage.ColumnDef;

public class DetailFormatter {
    public static String format(List<ColumnDef> columns, boolean html) {
        String result = "";
        if (columns != null) {
            result = "";
            for (ColumnDef column : columns) {
                // Each pass wraps the text so far and appends one column. For example, name "id"
                // and type "INTEGER" with html false add "id: INTEGER\n".
                result = StringBuilderFactory.create(result).append(html ? "<b>" : "").append(column.name).append(": ")
                        .append(html ? "</b>" : "").append(column.type).append(html ? "<br />" : "\n").toString();
            }
        }

        return result;
    }

    public static String nullToEmpty(String value) {
        if (value == null) {
            value = "";
        }

        return value;
    }
}
