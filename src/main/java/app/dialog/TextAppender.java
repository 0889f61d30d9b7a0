package app.dialog;

import android.widget.TextView;

/**
 * 文本追加工具类，用于字符串拼接并显示到 TextView
 */
public final class TextAppender {
    
    /**
     * 将两个字符串拼接并设置到TextView
     * @param methodNameBuilder 用于拼接的 StringBuilder
     * @param key 前缀字符串
     * @param value 要拼接的值
     * @param textView 要显示文本的TextView
     */
    public static void appendAndSetText(StringBuilder methodNameBuilder, String key, String value, TextView textView) {
        // The caller's builder is changed in place. For example, "A" plus key "B" plus value "C"
        // shows "ABC".
        methodNameBuilder.append(key);
        methodNameBuilder.append(value);
        textView.setText(methodNameBuilder.toString());
    }
}
