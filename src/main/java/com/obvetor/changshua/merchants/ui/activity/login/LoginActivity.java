/*
 * Signs a merchant in with phone and password and then opens the home screen that matches the
 * merchant type. initView restores the saved credentials and remember flag from PrefsHelper.
 * onViewClicked handles navigation, the password toggle, the remember toggle and login. A valid
 * login with remember on goes to PasswordSetupPresenter.checkPasswordSetup; with remember off a
 * confirmation dialog is shown instead. The BoundStatusView callbacks continue the flow:
 * showSuccess requests the bound info, showBound saves the login state and opens the next screen,
 * and showBoundTip shows server messages.
 */
package com.obvetor.changshua.merchants.ui.activity.login;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostLogin;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.CustomDialog;
import com.obvetor.linkage.merchants.R;

import app.presenter.BoundResultObserver;
import app.presenter.PasswordSetupPresenter;

import app.dialog.DialogWindowHelper;
import app.dialog.EditTextLengthUtil;

import app.picker.EditTextUtil;

import util.ActivityJumpBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import listener.LoginDialogClickListener;

import view.BoundStatusView;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements BoundStatusView {

    @BindView(R.id.loginPhone)
    public EditText loginPhone;
    @BindView(R.id.loginPass)
    public EditText loginPass;
    @BindView(R.id.loginPassType)
    public ImageView loginPassType;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.rememberPasswordIcon)
    public ImageView rememberPasswordIcon;
    public boolean passVisible;

    /**
     * The single waiting dialog, or null when none is showing; showWaitingDialog replaces it and
     * dismissWaitingDialog sets it back to null.
     */
    public CustomDialog dialogLoading;


    /**
     * Mirrors the check icon; on a successful login it is saved and decides whether the password
     * is stored.
     */
    public boolean rememberPassword = false;//记住密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    public static final int INITIAL_FLAG = 0;


    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        loginPhone.addTextChangedListener(textWatcher);
        loginPass.addTextChangedListener(textWatcher);
        // Runs before the saved text is restored; the setText calls below fire the watcher again,
        // so the button reflects the restored fields.
        checkLoginButtonState();
        // The event is the string itself, posted on the default EventBus.
        EventBus.getDefault().post("finishSpalsh");

        PrefsHelper.putBoolean("noticeShow", true);
        // Both values are written in showBound; the password key holds an empty string unless
        // remember was on at the last successful login.
        String userName = PrefsHelper.getString("remberUserName");
        String userPass = PrefsHelper.getString("remberuserPass");
        loginPhone.setText(userName);
        loginPass.setText(userPass);

        // Only a stored true turns the flag on.
        if (PrefsHelper.getBoolean("rememberPassword")){
            rememberPassword = true;
        }else {
            rememberPassword = false;
        }
        rememberPasswordIcon.setImageResource(rememberPassword?R.mipmap.check:R.mipmap.uncheck);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkLoginButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Called once the password check succeeds; it requests the bound info and hands the reply to
     * BoundResultObserver together with the presenter.
     */
    @Override
    public void showSuccess() {
        PasswordSetupPresenter setupPresenter = (PasswordSetupPresenter) presenter;
        MerchantApi.getBoundInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new BoundResultObserver(setupPresenter));
    }

    @OnClick({R.id.forgetPass, R.id.login, R.id.loginPassType, R.id.register, R.id.rememberPasswordIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register: {
                ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
                builder.targetClass = RegisterActivity.class;
                builder.start();
                break;
            }
            case R.id.forgetPass: {
                ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
                builder.targetClass = ForgetPassActivity.class;
                builder.start();
                break;
            }
            case R.id.loginPassType:
                passVisible = !passVisible;
                if (passVisible) {
                    loginPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    loginPassType.setImageResource(R.mipmap.passvisible);
                } else {
                    loginPassType.setImageResource(R.mipmap.passgone);
                    loginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The cursor is placed at the end of the text again after the input type changes.
                Editable etext = loginPass.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.rememberPasswordIcon:
                // Only the in-memory flag and the icon change here; the preference is written on
                // the next successful login in showBound.
                rememberPassword = !rememberPassword;
                rememberPasswordIcon.setImageResource(rememberPassword?R.mipmap.check:R.mipmap.uncheck);
                break;
            case R.id.login:
                // Checks run in order and stop at the first failure: an empty field, a phone under
                // 11 characters, then a password outside 6 to 15 characters. Example: an 11-digit
                // phone with password "12345" fails the last check.
                if (EditTextUtil.isEmpty(loginPhone) || EditTextUtil.isEmpty(loginPass)) {
                    ShortToast.showToast(this, "用户名和密码不能为空！");
                    break;
                }
                if (EditTextLengthUtil.getLength(loginPhone) < 11) {
                    ShortToast.showToast(this, "手机号码格式不正确！");
                    break;
                }
                if (EditTextLengthUtil.getLength(loginPass) > 15 || EditTextLengthUtil.getLength(loginPass) < 6) {
                    ShortToast.showToast(this, "请输入密码为6-15位的字符！");
                    break;
                }
                // With remember off, no login request is sent here. The dialog's ok and cancel
                // buttons get LoginDialogClickListener with 0 and 1, and that listener decides
                // what happens next.
                if (!rememberPassword){
                    Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
                    View contentView = View.inflate(this, R.layout.dialog_rememberpassword, null);
                    bottomDialog.setContentView(contentView);
                    // Back cannot close this dialog, and each login tap while remember is off
                    // builds a new one.
                    bottomDialog.setCancelable(false);
                    DialogWindowHelper.showDialogWindow(bottomDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView ok = contentView.findViewById(R.id.tv_ok);
                    ok.setOnClickListener(new LoginDialogClickListener(this,bottomDialog,0));
                    cancel.setOnClickListener(new LoginDialogClickListener(this,bottomDialog,1));
                    break;
                }
                PostLogin loginRequest = new PostLogin();
                loginRequest.setUsername(loginPhone.getText().toString());
                loginRequest.setPassword(loginPass.getText().toString());
                ((PasswordSetupPresenter) presenter).checkPasswordSetup(loginRequest);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new PasswordSetupPresenter();
    }

    @Override
    public void showBound(BoundBean boundBean) {
        PrefsHelper.putBoolean("isLogin", true);
        PrefsHelper.putString("userName", loginPhone.getText().toString());
        PrefsHelper.putString("remberUserName", loginPhone.getText().toString());
        PrefsHelper.putString("remberuserPass", rememberPassword?loginPass.getText().toString():"");
        PrefsHelper.putBoolean("rememberPassword",rememberPassword);
        PrefsHelper.putString("merType", boundBean.getMerType());
        // Any merType other than 0, 1 or 2, null included, starts nothing and leaves this activity
        // open.
        if ("0".equals(boundBean.getMerType())) {
            //跳到选择商户类型页
            ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
            builder.targetClass = ChooseMerTypeActivity.class;
            builder.start();
            // Each branch finishes this activity, so Back from the new screen does not return to
            // login.
            finish();
        } else if ("1".equals(boundBean.getMerType())) {
            //跳到长刷主页
            ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
            builder.targetClass = MainActivity.class;
            builder.start();
            finish();
        } else if ("2".equals(boundBean.getMerType())) {
            //跳到钱宝主页
            ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
            builder.targetClass = MainRenneFenActivity.class;
            builder.start();
            finish();
        }
    }

    /**
     * Only emptiness affects the button's look; the length rules are enforced when login is
     * tapped.
     */
    public final void checkLoginButtonState() {
        if (EditTextUtil.isEmpty(loginPhone) || EditTextUtil.isEmpty(loginPass)) {
            login.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        } else {
            login.setBackgroundResource(R.drawable.shape_loginbtn);
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void dismissWaitingDialog() {
        // Does nothing when no dialog is showing; setting the field to null lets the next call see
        // that.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
            dialogLoading = null;
        }
    }

    @Override
    public Dialog showWaitingDialog(String msg) {
        // Dismissing first keeps at most one waiting dialog. An empty msg leaves the layout's own
        // tip text, and the user cannot cancel the dialog.
        dismissWaitingDialog();
        View view = View.inflate(this, R.layout.dialog_waiting, null);
        if (!TextUtils.isEmpty(msg)) {
            TextView tvTip = view.findViewById(R.id.tvTip);
            tvTip.setText(msg);
        }
        dialogLoading = new CustomDialog(this, view, R.style.MyDialog);
        dialogLoading.show();
        dialogLoading.setCancelable(false);
        return dialogLoading;
    }

    @Override
    public void showBoundTip(String msg) {
        ShortToast.showToast(this, msg);
        // Besides the toast, a message containing this phrase opens ForgetPassActivity so the
        // password can be set, with login left open underneath.
        if (msg.contains("该账号未设置密码")) {
            ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
            builder.targetClass = ForgetPassActivity.class;
            builder.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any waiting dialog still showing when the activity goes away.
        dismissWaitingDialog();
    }


}
