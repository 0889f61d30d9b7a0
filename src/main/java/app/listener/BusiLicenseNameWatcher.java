/*
 * Keeps ScanCodeUpFirstActivity's business licence name field to at most 20 characters made of CJK
 * ideographs, ASCII letters and digits, rewriting the field after each edit. Each setText
 * re-enters afterTextChanged, so a single edit can pass through this method more than once.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;

public class BusiLicenseNameWatcher implements TextWatcher {
    public final ScanCodeUpFirstActivity activity;

    public BusiLicenseNameWatcher(ScanCodeUpFirstActivity activity) {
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
            // Over 20 characters only truncation runs; setText re-enters this watcher, and that
            // nested call, now at 20 or fewer, does the filtering.
            if (localText.length() > 20) {
                String bmhzText = localText.substring(0, 20);
                activity.tv_busiLicenseName.setText(bmhzText);
                activity.tv_busiLicenseName.setSelection(bmhzText.length());
            } else {
                // Strips any character outside U+4E00 to U+9FA5, a-z, A-Z and 0-9; for example
                // "AB-12 店" becomes "AB12店".
                String pattern = "[^\\u4e00-\\u9fa5a-zA-Z0-9]";
                String result = localText.replaceAll(pattern, "");
                // Rewriting only when something was removed stops the re-entrant call from
                // looping, because the second pass finds nothing to strip; setSelection keeps the
                // cursor at the end.
                if (!result.equals(localText)) {
                    activity.tv_busiLicenseName.setText(result);
                    activity.tv_busiLicenseName.setSelection(result.length());
                }
            }
        } catch (Exception e) {

        }
    }
}
