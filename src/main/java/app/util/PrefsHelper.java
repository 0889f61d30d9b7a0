/*
 * Static get and put helpers over a shared SharedPreferences and its Editor. Both are public
 * fields that must be assigned before any call, or the calls throw NullPointerException. Reads
 * default to false or the empty string, and each put commits synchronously.
 */
package app.util;

import android.content.SharedPreferences;

public class PrefsHelper {

  public static SharedPreferences prefs;

  public static SharedPreferences.Editor editor;

  /**
   * Logging out resets the session keys to empty strings and isLogin to false instead of removing
   * them, with one commit per key.
   */
  public static void clearLoginData() {

    putString("cookie", "");
    putString("lastLoginTime", "");
    putString("other", "");
    putString("BrowseTag", "");
    putString("recommendCode", "");
    putBoolean("isLogin", false);
    putString("userId", "");
    putString("lastLoginTime", "");
    putString("merType", "");
  }

  public static boolean getBoolean(String key) {
    return prefs.getBoolean(key, false);
  }

  public static String getString(String key) {
    return prefs.getString(key, "");
  }

  public static void putBoolean(String key, boolean value) {
    editor.putBoolean(key, value);
    editor.commit();
  }

  public static void putInt(String key, int value) {
    editor.putInt(key, value);
    editor.commit();
  }

  public static void putString(String key, String value) {
    editor.putString(key, value);
    editor.commit();
  }
}
