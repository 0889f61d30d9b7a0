/*
 * Keeps the activity's detailed-address field at 50 characters or fewer and limited to CJK
 * ideographs, ASCII letters, digits and hyphens by rewriting the field after each edit. Overlong
 * text is cut and the method returns without filtering. Any exception is caught and ignored, so a
 * bad edit leaves the text as it is.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpUpdataQBActivity;

/**
 * 地址输入文本监听器
 */
public class AddressTextWatcher implements TextWatcher {
    public final ScanCodeUpUpdataQBActivity activity;

    public AddressTextWatcher(ScanCodeUpUpdataQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不需要处理
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String content = s.toString();

            // Length counts UTF-16 chars, so a 55-char paste keeps chars 0 to 49 and puts the
            // cursor at the end; if this watcher is on that field, setText calls it again and that
            // pass does the filtering.
            if (content.length() > 50) {
                // 超过最大长度，截取前50位
                String truncated = content.substring(0, 50);
                activity.edt_detailed_address.setText(truncated);
                activity.edt_detailed_address.setSelection(truncated.length());
                return;
            }

            // 移除不允许的字符，只保留中文、英文、数字、中划线
            String filteredContent = content.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");
            // The text is rewritten only when filtering removed something, which stops a setText
            // loop: "A区-3号#" becomes "A区-3号", and the next pass finds nothing to change.
            if (!filteredContent.equals(content)) {
                activity.edt_detailed_address.setText(filteredContent);
                activity.edt_detailed_address.setSelection(filteredContent.length());
            }

        } catch (Exception e) {
            // 异常处理，避免崩溃
        }
    }
}
