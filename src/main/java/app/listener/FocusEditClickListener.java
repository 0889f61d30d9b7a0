/*
 * On click, moves focus into the given EditText, opens the soft keyboard for it and puts the
 * cursor at the end of its text.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.dialog.EditTextCursorUtil;

public class FocusEditClickListener extends BaseActivity.SingleClickListener {
    public final EditText editText;

    public FocusEditClickListener(BasicDataActivity activity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View view) {
        // Both focusable flags are set before requestFocus, because requestFocus does not focus a
        // view that is not focusable, or not focusable in touch mode while in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
        // The cursor is moved last, after focus is set, so it ends up at the end of the existing
        // text.
        EditTextCursorUtil.moveCursorToEnd(editText);
    }
}
