/*
 * Keeps ScanCodeUpFirstActivity's ed_name field to at most 20 characters made of CJK ideographs,
 * ASCII letters and digits, rewriting the field after each edit. Each setText re-enters
 * afterTextChanged, so one edit can run through this method twice.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;

public class NameInputWatcher implements TextWatcher {
    public final ScanCodeUpFirstActivity activity;

    public NameInputWatcher(ScanCodeUpFirstActivity activity) {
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
            String localText = s.toString();
            // Over 20 characters only truncation runs; the nested call triggered by setText then
            // sees 20 or fewer characters and filters them.
            if (localText.length() > 20) {
                String bmhzText = localText.substring(0, 20);
                activity.ed_name.setText(bmhzText);
                activity.ed_name.setSelection(bmhzText.length());
            } else {
                // Removes any character outside U+4E00 to U+9FA5, a-z, A-Z and 0-9; for example
                // "Li_Ming 7" becomes "LiMing7".
                String pattern = "[^\\u4e00-\\u9fa5a-zA-Z0-9]";
                String result = localText.replaceAll(pattern, "");
                // Writing back only when something changed ends the re-entry, because the nested
                // pass finds nothing to remove; the cursor is kept at the end.
                if (!result.equals(localText)) {
                    activity.ed_name.setText(result);
                    activity.ed_name.setSelection(result.length());
                }
            }
        } catch (Exception e) {
        }
    }
}
