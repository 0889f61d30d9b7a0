/*
 * Text watcher for a scan-code name field that caps the text at 20 characters and strips anything
 * other than CJK ideographs, ASCII letters and digits. It writes the result back into the
 * activity's ed_name with the cursor at the end.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpUpdataActivity;

public class ScanCodeNameWatcher implements TextWatcher {

    private final ScanCodeUpUpdataActivity activity;

    public ScanCodeNameWatcher(ScanCodeUpUpdataActivity activity) {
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
        // Any exception is swallowed, leaving the field as typed.
        try {
            String name = s.toString();
            //控制输入框长度
            if (name.length() > 20) {
                // Truncation and filtering are separate passes: a 25-character entry is cut to its
                // first 20 here and is filtered only when a later change runs this watcher again.
                name = name.substring(0, 20);
                activity.ed_name.setText(name);
                activity.ed_name.setSelection(name.length());
            } else {
                // 只保留中文、字母和数字
                String text = s.toString();
                String filtered = text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]", "");
                if (!filtered.equals(text)) {
                    // Only the filtering path sets imageChanged; e.g. "ab-12" becomes "ab12" and
                    // sets it, while truncation alone never does.
                    activity.imageChanged=true;
                    activity.ed_name.setText(filtered);
                    activity.ed_name.setSelection(filtered.length());
                }
            }

        } catch (Exception ex) {
            // 输入过滤失败时忽略
        }

    }
}
