package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 点击事件
 */
public class BasicDataFocusSingleClick extends BaseActivity.SingleClickListener {
    public final EditText editText;

    public BasicDataFocusSingleClick(BasicData_1Activity activity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View v) {
        // The field is made focusable first, because requestFocus does nothing on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        // The cursor moves to the end, so typing adds to any existing text.
        EditTextCursorUtil.moveCursorToEnd(editText);
    }
}
