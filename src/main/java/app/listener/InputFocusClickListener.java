/*
 * On a single click, makes a BasicDataActivity text field focusable, focuses it, asks the input
 * method to show the keyboard, and moves the cursor to the end with EditTextCursorUtil.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.EditTextCursorUtil;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class InputFocusClickListener extends BaseActivity.SingleClickListener {
    public final EditText editText;

    public InputFocusClickListener(BasicDataActivity activity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View v) {
        // Both focusable flags are set before requestFocus, because requestFocus returns false on
        // a view that cannot take focus. In that case the keyboard has no target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 shows the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED.
        inputManager.showSoftInput(editText, 0);
        EditTextCursorUtil.moveCursorToEnd(editText);
    }
}
