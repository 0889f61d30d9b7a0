/*
 * Submit handler for the phone-update screen that copies the given EditText's current text into
 * the activity's captcha field and then calls sendSmsCode.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.other.UpdataPhoneActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class UpdataPhoneSubmitClick extends BaseActivity.SingleClickListener {
    public final UpdataPhoneActivity activity;
    private final EditText editText;

    public UpdataPhoneSubmitClick(UpdataPhoneActivity activity, EditText edittext) {
        this.activity = activity;
        editText=edittext;
    }

    @Override
    public void onSingleClick(View view) {
        // captcha is assigned first, so it already holds the latest input when sendSmsCode runs.
        activity.captcha=editText.getText().toString();
        activity.sendSmsCode();
    }
}
