package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Screen sizes and dp conversion, and the two date helpers the date pickers use to compute their
 * upper bound.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** Same as {@link #dpToPx(Context, float)}. */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Same as {@link #dpToPx(Context, float)}. */
    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Same as {@link #dpToPx(Context, float)}. */
    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The date "yyyy-MM-dd" moved by the given number of months (negative moves back); a date that
     * can't be read counts from today.
     */
    public static String shiftDate(String date, int months) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            Date parsed = format.parse(date);
            if (parsed != null) {
                calendar.setTime(parsed);
            }
        } catch (ParseException | NullPointerException e) {
            // counts from today
        }
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }

    /**
     * The last day of the given month (month counted from 0, as in Calendar) of the given year, in
     * the given pattern; e.g. (2044, 11, "yyyy-MM-dd") is "2044-12-31".
     */
    public static String formatDate(int year, int month, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
