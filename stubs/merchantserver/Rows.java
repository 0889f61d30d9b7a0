/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Helpers the endpoints share for the lists they keep: paging, filters, numbers and money text.
 */
package merchantserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static merchantserver.MerchantServer.map;

final class Rows {

    private Rows() {
    }

    /**
     * One page as {total, rows}: the page number is read from pageNum, pageNo or page (from 1), its
     * size from pageSize or rows (default 10); rows are copies.
     */
    static Map<String, Object> page(Call c, List<Map<String, Object>> rows) {
        int page = Math.max(1, c.integer("pageNum", c.integer("pageNo", c.integer("page", 1))));
        int size = Math.max(1, c.integer("pageSize", c.integer("rows", 10)));
        long from = (long) (page - 1) * size;
        List<Map<String, Object>> slice = new ArrayList<>();
        for (long i = from; i < Math.min(rows.size(), from + size); i++) {
            slice.add(new LinkedHashMap<>(rows.get((int) i)));
        }
        return map("total", rows.size(), "rows", slice);
    }

    /** Copies of the rows that pass, newest first when `newestFirst` (the lists keep insertion order). */
    static List<Map<String, Object>> select(List<Map<String, Object>> rows, boolean newestFirst,
                                            Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (keep.test(row)) {
                out.add(newestFirst ? 0 : out.size(), new LinkedHashMap<>(row));
            }
        }
        return out;
    }

    /** The first row whose `key` has the text `value`, or null. */
    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** A number from a value (number or text); 0 when absent or not a number. */
    static double num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(Object v) {
        return (int) num(v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Money as text with two decimals ("12.50"). */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static boolean empty(Object v) {
        return v == null || v.toString().trim().isEmpty();
    }

    /** Whether `time` (yyyy-MM-dd HH:mm:ss) lies in [start, end]; an empty bound is open. */
    static boolean inRange(Object time, String start, String end) {
        String t = String.valueOf(time);
        return (empty(start) || t.compareTo(start) >= 0) && (empty(end) || t.compareTo(end) <= 0);
    }

    /** Whether the value is one of the comma-separated `csv`; an empty csv lets every value pass. */
    static boolean inCsv(String csv, Object value) {
        return empty(csv) || Arrays.asList(csv.replace(" ", "").split(",")).contains(String.valueOf(value));
    }

    /** The first of the parameters that is present and not empty, trimmed; "" when none is. */
    static String first(Call c, String... names) {
        for (String name : names) {
            if (!empty(c.str(name))) {
                return c.text(name);
            }
        }
        return "";
    }

    /** The digits of a card number as typed (spaces dropped); null when it is not 12 to 19 digits. */
    static String cardNumber(String typed) {
        String digits = typed == null ? "" : typed.replace(" ", "");
        return digits.matches("\\d{12,19}") ? digits : null;
    }

    /** Today as yyyy-MM-dd. */
    static String today() {
        return MerchantServer.now().substring(0, 10);
    }
}
