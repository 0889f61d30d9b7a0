/*
 * Reports whether a TextView shows no text; a null textView throws NullPointerException.
 */
package app.picker;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * TextView 辅助工具类
 */
public final class TextViewHelper {

    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }
}
