/*
 * On a single click, copies the given EditText's current text into the activity's captcha field
 * and then asks the activity to request an SMS code.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.obvetor.changshua.merchants.ui.activity.other.UpdataNewPhoneActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 更换手机按钮点击事件处理
 */
public class UpdataNewPhoneClickListener extends BaseActivity.SingleClickListener {
    public final UpdataNewPhoneActivity activity;
    public final EditText editText;

    public UpdataNewPhoneClickListener(UpdataNewPhoneActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onSingleClick(View view) {
        // The captcha is stored before the call, so requestSmsCode reads the text as it is at
        // click time.
        activity.captcha = editText.getText().toString();
        activity.requestSmsCode();
    }
}
