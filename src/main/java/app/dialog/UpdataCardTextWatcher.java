package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.KeyboardHelper;

import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;

/**
 * Opens the soft keyboard as soon as the field holds any text.
 */
public class UpdataCardTextWatcher  implements TextWatcher {
    public final UpdataCardQBActivity activity;

    public UpdataCardTextWatcher(UpdataCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence c, int i1, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence c, int i1, int i2, int i3) {
        // Empty text does nothing. The visibility check means toggleKeyboard is called only while
        // the keyboard is reported hidden.
        if(c.length()>0){
            if (!KeyboardHelper.isKeyboardVisible(activity.activity)) {
                KeyboardHelper.getInstance(activity.activity).toggleKeyboard();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
