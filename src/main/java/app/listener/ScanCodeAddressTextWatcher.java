/*
 * Keeps ScanCodeUpFirstActivity's detailed-address field to at most 50 characters, allowing only
 * CJK ideographs, ASCII letters, digits and hyphens. Whenever the text breaks either rule, it
 * rewrites the field and moves the cursor to the end.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;

public class ScanCodeAddressTextWatcher implements TextWatcher {

    public final ScanCodeUpFirstActivity activity;

    public ScanCodeAddressTextWatcher(ScanCodeUpFirstActivity activity) {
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
            if (text.length() > 50) {
                //如果输入的字符串长度大于50位则移除超出的部分
                String truncated = text.substring(0, 50);
                activity.edt_detailed_address.setText(truncated);
                activity.edt_detailed_address.setSelection(truncated.length());
            } else {
                // For example, "Rm 3#, Bldg-2" becomes "Rm3Bldg-2". Text that is already clean
                // returns without touching the field. If this watcher is on that field, the pass
                // fired by setText reaches this branch and stops.
                String filtered = text.replaceAll("[^\\u4E00-\\u9FA5a-zA-Z0-9-]", "");
                //如果输入特殊字符则移除掉
                if (!filtered.equals(text)) {
                    activity.edt_detailed_address.setText(filtered);
                    activity.edt_detailed_address.setSelection(filtered.length());
                } else {
                    return;
                }
            }
        } catch (Exception ignored) {

        }
    }
}
