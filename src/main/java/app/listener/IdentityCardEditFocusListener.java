/*
 * On a single click, makes the given EditText focusable, focuses it, asks the input method to show
 * the soft keyboard for it, and moves the cursor to the end. The activity passed to the
 * constructor is not stored.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.dialog.EditTextCursorUtil;

public class IdentityCardEditFocusListener extends BaseActivity.SingleClickListener {

    public final EditText editText;

    public IdentityCardEditFocusListener(IdentityCardActivity activity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View v) {
        // Both focusable flags are set before requestFocus, because requestFocus fails on a view
        // that is not focusable in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        EditTextCursorUtil.moveCursorToEnd(editText);
    }
}
