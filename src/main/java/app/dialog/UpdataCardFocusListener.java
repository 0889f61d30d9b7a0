/*
 * Focus listener that, when bank_num loses focus with text in it, sets uploadType to 1 and queries
 * the number with spaces removed through SettleCardUpdatePresenter.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;

import app.presenter3.SettleCardUpdatePresenter;

/**
 * 焦点监听器
 */

public class UpdataCardFocusListener implements View.OnFocusChangeListener {

    public final UpdataCardQBActivity activity;

    public UpdataCardFocusListener(UpdataCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();
            // An empty field returns before uploadType changes, so no query is sent.
            if (EditTextLengthUtil.getLength(activity.bank_num) == 0) {
                return;
            }
            activity.uploadType = 1;
            ((SettleCardUpdatePresenter) activity.presenter).querySettle(activity.bank_num.getText().toString().replace(" ", ""));
        }
    }
}
