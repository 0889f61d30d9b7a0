/*
 * Appends to the builder the caller passes in and shows the whole built-up content, so "12" plus
 * "3" displays "123".
 */
package app.dialog;

import android.widget.TextView;

public final class TextAppendUtil {
    public static void appendAndShow(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }
}
