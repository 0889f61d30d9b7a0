/*
 * Text watcher for MagneticQBActivity that brings up the soft keyboard once the watched field
 * holds text.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;

import com.obvetor.changshua.merchants.rennefen.activity.MagneticQBActivity;

public class MagneticTextWatcher implements TextWatcher {
    public final MagneticQBActivity activity;

    public MagneticTextWatcher(MagneticQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text acts, so clearing the field does nothing; the toggle runs only while
        // KeyboardHelper reports the keyboard hidden, so a visible keyboard is left open.
        if(s.length()>0){
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
