/*
 * Keeps the activity's name field at 20 characters or fewer and limited to CJK ideographs, ASCII
 * letters and digits. Hyphens are also stripped, unlike in the address watcher. Exceptions are
 * caught and ignored.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpUpdataQBActivity;

/**
 * 姓名输入文本监听器
 */
public class NameTextWatcher implements TextWatcher {
    public final ScanCodeUpUpdataQBActivity activity;

    public NameTextWatcher(ScanCodeUpUpdataQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            // A 25-char paste keeps the first 20 and the method returns; if this watcher is on
            // ed_name, setText calls it again and that pass does the filtering.
            if (text.length() > 20) {
                // 超过最大长度，截取前20位
                String truncated = text.substring(0, 20);
                activity.ed_name.setText(truncated);
                activity.ed_name.setSelection(truncated.length());
                return;
            }

            String filtered = text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]", ""); // 移除中文、英文、数字之外的字符
            // Rewrites only on change, so "张三_1" becomes "张三1" once and the next pass stops.
            if (!filtered.equals(text)) {
                activity.ed_name.setText(filtered);
                activity.ed_name.setSelection(filtered.length());
            }
        } catch (Exception e) {

        }
    }
}
