/*
 * Small string helpers: a polynomial hash with multiplier 31 and a null-or-empty test.
 */
package crypto;

import java.util.regex.Pattern;

public class StringUtil {

    static {
        Pattern.compile("");
    }

    public static int computeHash(String str) {
        int hs = 0;
        if (str.length() > 0) {
            for (char ch : str.toCharArray()) {
                // Same recurrence as String.hashCode, and overflow wraps silently: "ab" gives
                // 97*31+98 = 3105, and an empty string gives 0.
                hs = hs * 31 + ch;
            }
        }

        return hs;
    }

    public static boolean isNullOrEmpty(String str) {
        return (str == null || str.length() <= 0) ? true : false;
    }

}
