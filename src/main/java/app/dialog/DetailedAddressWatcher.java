/*
 * Limits the first-step activity's detailed-address field to 50 characters and strips everything
 * except Chinese characters, ASCII letters, digits and hyphens. Whenever it changes the text, it
 * rewrites the field and moves the cursor to the end.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;

public class DetailedAddressWatcher implements TextWatcher {

    private final ScanCodeUpFirstQBActivity activity;

    public DetailedAddressWatcher(ScanCodeUpFirstQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String input = editable.toString();

            // 判断字符串长度是否超过50个字符
            if (input.length() > 50) {
                // 截取前50个字符
                String truncatedInput = input.substring(0, 50);
                // Text over 50 characters is cut, so 53 characters keep the first 50 and the
                // cursor lands at 50. No filtering happens in this pass.
                activity.edt_detailed_address.setText(truncatedInput);
                activity.edt_detailed_address.setSelection(truncatedInput.length());
            } else {
                // 清理特殊字符并保留有效内容
                String cleanedInput = input.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9-]", "");

                // 更新EditText内容并将光标位置设置到字符串末尾
                if (!cleanedInput.equals(input)) {
                    // The text is written back only when filtering removed something, so "A栋 3-2#"
                    // becomes "A栋3-2". Once the text is clean, the equality check stops any
                    // further rewrite.
                    activity.edt_detailed_address.setText(cleanedInput);
                    activity.edt_detailed_address.setSelection(cleanedInput.length());
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
