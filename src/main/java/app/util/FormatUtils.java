package app.util;

import android.text.TextUtils;

import com.obvetor.linkage.merchants.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text for the screens: dates (today, months back, the "yyyy年MM月dd日" dates the licence OCR
 * returns), masked names and phone numbers, the names of a transaction's codes, and a bank's
 * colour for its card and logo.
 */
public final class FormatUtils {

    private static final Pattern CHINESE_DATE = Pattern.compile("^\\s*(\\d{4})\\s*年\\s*(\\d{1,2})\\s*月\\s*(\\d{1,2})\\s*日\\s*$");
    private static final Pattern ISO_DATE = Pattern.compile("^\\s*(\\d{4})[-./](\\d{1,2})[-./](\\d{1,2})");

    private FormatUtils() {
    }

    // ---- dates ----

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today, "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /** This month, "yyyy-MM". */
    public static String getCurrentYearMonth() {
        return formatDate(new Date(), "yyyy-MM");
    }

    /** This year, "yyyy". */
    public static String getCurrentYear() {
        return formatDate(new Date(), "yyyy");
    }

    /** This month of the year, "MM" (01 to 12). */
    public static String getMonthOfYear() {
        return formatDate(new Date(), "MM");
    }

    /** Today's day of the month, "dd". */
    public static String getDayOfMonth() {
        return formatDate(new Date(), "dd");
    }

    /** The date the given number of months before today, "yyyy-MM-dd". */
    public static String getDateMonthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /** True for a date written "yyyy年M月d日" that exists in the calendar. */
    public static boolean isValidChineseDate(String text) {
        if (text == null) {
            return false;
        }
        Matcher m = CHINESE_DATE.matcher(text);
        return m.matches() && isRealDate(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)));
    }

    /** "yyyy年M月d日" as "yyyy-MM-dd"; other text can't be parsed. */
    public static String parseChineseDate(String text) throws java.text.ParseException {
        if (text == null) {
            return "";
        }
        Matcher m = CHINESE_DATE.matcher(text);
        if (!m.matches()) {
            throw new java.text.ParseException("Unparseable date: " + text, 0);
        }
        return String.format(Locale.US, "%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)));
    }

    /** "yyyy-MM-dd" as "yyyy.MM.dd"; any other text (e.g. "长期") is returned unchanged. */
    public static String formatDateDots(String date) {
        if (date == null) {
            return "";
        }
        Matcher m = ISO_DATE.matcher(date);
        if (!m.find()) {
            return date;
        }
        return String.format(Locale.US, "%s.%02d.%02d", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)));
    }

    /** "yyyy-MM-dd..." as "yyyy年MM月dd日"; any other text is returned unchanged. */
    public static String formatDateChinese(String date) {
        if (date == null) {
            return "";
        }
        Matcher m = ISO_DATE.matcher(date);
        if (!m.find()) {
            return date;
        }
        return String.format(Locale.US, "%s年%02d月%02d日", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)));
    }

    /**
     * A time "yyyy-MM-dd HH:mm:ss" (or milliseconds since 1970) as "yyyy-MM-dd HH:mm"; other text
     * is returned unchanged.
     */
    public static String formatDateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String out = "yyyy-MM-dd HH:mm";
        if (time.matches("\\d{10,13}")) {
            long value = Long.parseLong(time);
            if (time.length() == 10) {
                value *= 1000;
            }
            return formatDate(new Date(value), out);
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return parsed == null ? time : formatDate(parsed, out);
        } catch (ParseException e) {
            return time;
        }
    }

    private static boolean isRealDate(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---- masking ----

    /** Every character but the last replaced by '*': "张三丰" -> "**丰". */
    public static String maskAllButLast(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(text.charAt(text.length() - 1)).toString();
    }

    /** A phone number with its middle four digits hidden: "13812345678" -> "138****5678". */
    public static String maskMiddle(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }

    // ---- transaction codes ----

    /** The card of a transaction: 1 debit card, 2 credit card. */
    public static String getCardTypeName(int cardType) {
        switch (cardType) {
            case 1:
                return "借记卡";
            case 2:
                return "贷记卡";
            default:
                return "-";
        }
    }

    /** How the customer paid: 1 card, 2 scanned code, 3 UnionPay QuickPass. */
    public static String getPayTypeName(int payType) {
        switch (payType) {
            case 1:
                return "刷卡";
            case 2:
                return "扫码";
            case 3:
                return "云闪付";
            default:
                return "-";
        }
    }

    /** Same as {@link #getPayTypeName(int)}. */
    public static String getPayModeName(int payType) {
        return getPayTypeName(payType);
    }

    /** The payment channel of a transaction: 1 WeChat, 2 Alipay, 3 UnionPay. */
    public static String getTransCategoryName(int transCategory) {
        switch (transCategory) {
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            case 3:
                return "银联";
            default:
                return "-";
        }
    }

    /** Same as {@link #getTransCategoryName(int)}. */
    public static String getPayChannelName(int transCategory) {
        return getTransCategoryName(transCategory);
    }

    // ---- banks ----

    private static final String[] RED_BANKS = {"工商", "招商", "中国银行", "中信", "华夏", "广发", "北京银行", "平安", "浙商"};
    private static final String[] BLUE_BANKS = {"建设", "交通", "浦发", "浦东发展", "兴业", "上海银行", "光大", "渤海"};
    private static final String[] GREEN_BANKS = {"农业", "邮政", "邮储", "民生", "农村", "农商", "信用社"};

    private static int colourOf(String bankName) {
        if (bankName == null) {
            return 0;
        }
        for (String key : RED_BANKS) {
            if (bankName.contains(key)) {
                return 1;
            }
        }
        for (String key : BLUE_BANKS) {
            if (bankName.contains(key)) {
                return 2;
            }
        }
        for (String key : GREEN_BANKS) {
            if (bankName.contains(key)) {
                return 3;
            }
        }
        return 0;
    }

    /** Background drawable of a card row in the bank's colour (grey for an unknown bank). */
    public static int getBankCardBackground(String bankName) {
        switch (colourOf(bankName)) {
            case 1:
                return R.drawable.format_utils_card_bg_red;
            case 2:
                return R.drawable.format_utils_card_bg_blue;
            case 3:
                return R.drawable.format_utils_card_bg_green;
            default:
                return R.drawable.format_utils_card_bg_gray;
        }
    }

    /** Logo drawable of the bank: a badge in its colour (grey for an unknown bank). */
    public static int getBankLogo(String bankName) {
        switch (colourOf(bankName)) {
            case 1:
                return R.drawable.format_utils_bank_logo_red;
            case 2:
                return R.drawable.format_utils_bank_logo_blue;
            case 3:
                return R.drawable.format_utils_bank_logo_green;
            default:
                return R.drawable.format_utils_bank_logo_gray;
        }
    }
}
