package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.EditTextCursorUtil;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardStandardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class IdCardFieldFocusListener extends BaseActivity.SingleClickListener {
    public final EditText editText;

    public IdCardFieldFocusListener(IdentityCardStandardActivity activity,EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View v) {
        // The field is made focusable before requestFocus, which fails on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is asked for only after focus is set, and the cursor moves to the end last
        // so it lands after existing text.
        imm.showSoftInput(editText, 0);

        EditTextCursorUtil.moveCursorToEnd(editText);
    }
}
