/*
 * Keeps the detailed-address field to at most 50 characters, made only of CJK ideographs, ASCII
 * letters, digits and hyphens. Each edit is checked in afterTextChanged. Text that is too long is
 * cut to its first 50 characters; otherwise disallowed characters are stripped. In both cases the
 * field is rewritten and the cursor is moved to the end.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpUpdataActivity;

/**
 * 地址输入框监听
 */
public class AddressTextWatcher implements TextWatcher {
    public final ScanCodeUpUpdataActivity activity;

    public AddressTextWatcher(ScanCodeUpUpdataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // 将文本内容转换为字符串
            String input = editable.toString();

            // Length is checked first, so text over 50 characters is only truncated in this branch
            // and not filtered; for example, 60 characters become the first 50.
            if (input.length() > 50) {
                String newText = input.substring(0, 50);

                activity.edt_detailed_address.setText(newText);
                activity.edt_detailed_address.setSelection(newText.length());
            } else {
                // 定义正则表达式，允许字母、数字、横杠和中文字符
                // 替换正则表达式匹配的字符为空字符串
                String pattern = "[^\\u4e00-\\u9fa5a-zA-Z0-9-]";
                // Example: "12号 楼!" becomes "12号楼", because the space and "!" fall outside the
                // allowed ranges.
                String filteredString = input.replaceAll(pattern, "");

                // 检查过滤后的文本是否与原文本相同，避免不必要的更新
                if (!filteredString.equals(input)) {
                    activity.edt_detailed_address.setText(filteredString);
                    activity.edt_detailed_address.setSelection(filteredString.length());

                    // The flag is set only when filtering removed something; truncation leaves it
                    // untouched.
                    activity.imageChanged = true;
                }
            }
        } catch (Exception e) {

        }
    }
}
