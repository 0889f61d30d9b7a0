/*
 * Single-click handler for the identity card screen that gives keyboard focus to one text field;
 * only the field is stored, not the activity passed in.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.EditTextCursorUtil;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Focuses the given field, opens the keyboard and puts the cursor at the end.
 */
public class IdCardFieldFocusClickListener extends BaseActivity.SingleClickListener {
    public final EditText editText;

    public IdCardFieldFocusClickListener(IdentityCardStandardActivity activity,EditText editText) {

        this.editText = editText;
    }

    @Override
    public void onSingleClick(View v) {
        // Both focusable flags are set first, because requestFocus has no effect on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard without the implicit or forced flags.
        imm.showSoftInput(editText, 0);

        // The cursor moves after focus is taken, so the caret ends up after any text already in
        // the field.
        EditTextCursorUtil.moveCursorToEnd(editText);
    }
}
