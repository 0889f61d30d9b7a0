package app.dialog;

import android.widget.EditText;

/**
 * 功能：编辑框光标管理工具类
 * 提供编辑框光标移动的公共方法
 */
public final class EditTextCursorUtil {

    /**
     * 功能：将光标移动到编辑框文本末尾
     *
     * 业务规则：
     * 1. 编辑框不能为null，否则会导致空指针异常
     * 2. 光标位置基于编辑框当前文本长度
     *
     * @param editText 编辑框对象，不能为null
     */
    public static void moveCursorToEnd(EditText editText) {
        // Taken from the current text, so the index is always in range. Empty text gives 0.
        int length = editText.getText().toString().length();
        editText.setSelection(length);
    }
}
