package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money amounts for display: two decimals, half-up rounding. formatMoney, formatMoneyString and
 * formatAmount group thousands with commas ("12,345.60"); format and toTwoDecimals don't
 * ("12345.60"). Amounts arrive as numbers or as strings from the server; an empty string shows as
 * "0.00" and a string that isn't a number is shown as it is.
 */
public final class MoneyFormatUtils {

    private MoneyFormatUtils() {
    }

    public static String formatMoney(double amount) {
        return grouped(BigDecimal.valueOf(amount));
    }

    public static String formatMoney(String amount) {
        BigDecimal value = parse(amount);
        return value == null ? fallback(amount) : grouped(value);
    }

    public static String formatMoneyString(String amount) {
        return formatMoney(amount);
    }

    public static String formatMoneyString(double amount) {
        return formatMoney(amount);
    }

    public static String formatAmount(String amount) {
        return formatMoney(amount);
    }

    public static String formatAmount(double amount) {
        return formatMoney(amount);
    }

    public static String format(double amount) {
        return plain(BigDecimal.valueOf(amount));
    }

    public static String format(String amount) {
        BigDecimal value = parse(amount);
        return value == null ? fallback(amount) : plain(value);
    }

    public static String toTwoDecimals(double amount) {
        return format(amount);
    }

    public static String toTwoDecimals(String amount) {
        return format(amount);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    private static BigDecimal parse(String amount) {
        if (isNullOrEmpty(amount)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(amount.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String fallback(String amount) {
        return TextUtils.isEmpty(amount) ? "0.00" : amount;
    }

    private static String grouped(BigDecimal value) {
        return new DecimalFormat("#,##0.00").format(value.setScale(2, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
