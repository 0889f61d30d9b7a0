/*
 * Stand-in for StringUtils (anet.channel.util, Alibaba ANet networking bundled with the Umeng/ACCS
 * SDKs), a plain stand-in written from the app's callers.
 */
package anet.channel.util;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
