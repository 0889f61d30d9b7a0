/*
 * Focus listener that, when the card-number field loses focus with text in it, sets bankCardMode
 * to 1 and queries the number with spaces removed through the activity's NameQueryPresenter.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;

import app.presenter3.NameQueryPresenter;

/**
 * 焦点监听器
 */

public class TinyCardFocusListener implements View.OnFocusChangeListener {

    public final TinyCardQBActivity activity;

    public TinyCardFocusListener(TinyCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.edt_card_num.clearFocus();
            // An empty field returns before the mode changes, so the mode keeps its last value.
            if (EditTextLengthUtil.getLength(activity.edt_card_num) == 0) {
                return;
            }
            activity.bankCardMode = 1;
            ((NameQueryPresenter) activity.presenter).queryByName(activity.edt_card_num.getText().toString().replace(" ", ""));
        }
    }
}
