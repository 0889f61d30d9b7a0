package navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;

/**
 * Small shared helpers of the screens: the login state, the home pages' theme, hiding the soft
 * keyboard, a null check and the coupon amount format.
 */
public final class ActivityNavigator {

    /** Preference key of the alternate ("replace") theme of the home pages. */
    public static final String KEY_REPLACE_THEME = "replaceTheme";

    private static boolean replaceTheme;

    private ActivityNavigator() {
    }

    /** True while a merchant is signed in (the "isLogin" preference). */
    public static boolean isLogin() {
        return PrefsHelper.prefs != null && PrefsHelper.getBoolean("isLogin");
    }

    /** Whether the home page may open its popups: only for a signed-in merchant. */
    public static boolean canShowDialog() {
        return isLogin();
    }

    /**
     * Reads the theme of the home pages from the preferences again (key {@link #KEY_REPLACE_THEME};
     * absent means the default theme).
     */
    public static void loadConfig() {
        replaceTheme = PrefsHelper.prefs != null && PrefsHelper.getBoolean(KEY_REPLACE_THEME);
    }

    /** Same as {@link #loadConfig()}. */
    public static void updateThemeState() {
        loadConfig();
    }

    /** True when the home pages use the alternate theme, as last read by {@link #loadConfig()}. */
    public static boolean isReplaceTheme() {
        return replaceTheme;
    }

    /** Same as {@link #isReplaceTheme()}. */
    public static boolean isAltTheme() {
        return replaceTheme;
    }

    /** Same as {@link #isReplaceTheme()}. */
    public static boolean isAlternateTheme() {
        return replaceTheme;
    }

    /** Hides the soft keyboard from the activity's focused view, if it shows. */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Checks that the screen a dialog acts on is there: throws NullPointerException when it is null. */
    public static void navigate(Object target) {
        if (target == null) {
            throw new NullPointerException("target screen is null");
        }
    }

    /** A coupon amount with two decimals, e.g. "50" -> "50.00". */
    public static String formatAmount(String amount) {
        return MoneyFormatUtils.format(amount);
    }
}
