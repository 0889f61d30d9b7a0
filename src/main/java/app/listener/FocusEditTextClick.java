/*
 * Click listener that moves input into a given EditText: it makes the field focusable, focuses it,
 * asks the input method to show the soft keyboard and places the cursor at the end.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.dialog.EditTextCursorUtil;

public class FocusEditTextClick extends BaseActivity.SingleClickListener {
    private final EditText ed_position;
    public FocusEditTextClick(IdentityCardActivity activity,EditText ed_position){
        this.ed_position=ed_position;
    }
    @Override
    public void onSingleClick(View view) {
        // Both focus flags are set before requestFocus, because a view that is not focusable in
        // touch mode will not take focus from a touch.
        ed_position.setFocusable(true);
        ed_position.setFocusableInTouchMode(true);
        ed_position.requestFocus();
        InputMethodManager inputManager=(InputMethodManager)ed_position.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ed_position, 0);
        // Runs after the keyboard request so the caret ends after any existing text.
        EditTextCursorUtil.moveCursorToEnd(ed_position);
    }
}
