package listener;

import android.app.Dialog;
import android.view.View;

import com.obvetor.changshua.merchants.model.login.PostLogin;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import app.presenter.PasswordSetupPresenter;

/**
 * Buttons of the remember-password dialog shown at sign-in when the box is unticked. Action 0
 * (OK) ticks the box, action 1 (cancel) leaves it unticked; either way the dialog closes and the
 * sign-in goes on with the typed phone and password.
 */
public class LoginDialogClickListener extends BaseActivity.SingleClickListener {
    public final LoginActivity activity;
    public final Dialog dialog;
    public final int action;

    public LoginDialogClickListener(LoginActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onSingleClick(View view) {
        dialog.dismiss();
        if (action == 0) {
            activity.rememberPassword = true;
            activity.rememberPasswordIcon.setImageResource(R.mipmap.check);
        }
        PostLogin loginRequest = new PostLogin();
        loginRequest.setUsername(activity.loginPhone.getText().toString());
        loginRequest.setPassword(activity.loginPass.getText().toString());
        ((PasswordSetupPresenter) activity.presenter).checkPasswordSetup(loginRequest);
    }
}
