/*
 * Click handler for the TinyQBpreSettleReject check-info dialog. Its action is fixed by the type
 * passed to the constructor, so each button needs its own instance. The lookup branch shares the
 * presenter and cardPhotoStep with TinyQBpreSettleRejectCardNumberFocusListener.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.presenter3.NameQueryPresenter;
import util.ShortToast;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;

// 0: 输入框获取焦点并弹出键盘；1: 关闭对话框；其他: 按开户账号查询
public final class TinyQBpreSettleRejectCheckInfoClickListener implements View.OnClickListener {
    private final int type;
    private final TinyQBpreSettleRejectActivity activity;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The field is made focusable, including in touch mode, before requestFocus,
                // because Android refuses focus to a view that cannot take it. The keyboard is
                // then shown explicitly rather than waiting for a tap.
                activity.cardNumberEdit.setFocusable(true);
                activity.cardNumberEdit.setFocusableInTouchMode(true);
                activity.cardNumberEdit.requestFocus();
                ((InputMethodManager) 
                    activity.cardNumberEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.cardNumberEdit, 0);
                // Moves the cursor to the end of the text, so with eight characters entered the
                // selection is placed at 8 and typing continues after them.
                activity.cardNumberEdit.setSelection(
                    activity.cardNumberEdit.getText().toString().length());
                break;
            }
            case 1:
                activity.checkInfoDialog.dismiss();
                break;
            default:
                // With an empty field only the toast appears: cardPhotoStep stays as it was and no
                // query starts.
                if (TextUtils.isEmpty(activity.cardNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // Step 2 marks a query started from this button, while
                    // TinyQBpreSettleRejectCardNumberFocusListener uses 1. Spaces are stripped, so "6222 0200" is sent
                    // as "62220200".
                    activity.cardPhotoStep = 2;
                    ((NameQueryPresenter) activity.presenter)
                        .queryByName(activity.cardNumberEdit.getText().toString().replace(" ", ""));
                }
                break;
        }
    }

    public TinyQBpreSettleRejectCheckInfoClickListener(TinyQBpreSettleRejectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
