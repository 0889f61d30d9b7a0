/*
 * Account-deletion screen. Tapping sign-out shows a LogoutDialog whose buttons go to a
 * LogoutActivityCallback. The presenter's answer arrives in showResult as a type and raw JSON.
 * Type 1 with code 1 clears login data, opens LoginActivity and closes all activities.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.dialog.action.LogoutActivityCallback;

import mvp.BasePresenter;

import app.picker.LogoutDialog;

import app.presenter.LogoutPresenter;

import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

public class LogoutActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.title)
    public TitlebarView titlebarView;


    /**
     * Layout inflated by BaseActivity, which must bind titlebarView before initView runs.
     */
    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_logout;
    }

    @Override
    public BasePresenter createPresenter() {
        return new LogoutPresenter();
    }


    @Override
    public void initView() {
        // 透明状态栏 设置全屏 沉侵到状态栏
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);


        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows a waiting dialog with the message, not a toast.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }


    /**
     * Created on the first sign-out tap and reused after that. showResult dismisses it, so a
     * success must follow at least one onClick.
     */
    public LogoutDialog logoutDialog;

    /**
     * Parses the JSON with fastjson into BaseModel. Any type other than 1 is ignored.
     */
    @Override
    public void showResult(int type, String json) {
        if (type == 1) {
            BaseModel data = JSON.parseObject(json, BaseModel.class);
            if (data.getCode() == 1) {
                logoutDialog.dialog.dismiss();
                ToastUtils.s(activity, "注销成功！");
                // Login data is cleared before LoginActivity starts, so that screen sees a
                // logged-out state. App.finishActivities then closes the rest of the stack.
                PrefsHelper.clearLoginData();
                IntentBuilder intentBuilder = IntentBuilder.with(activity);
                intentBuilder.targetClass = LoginActivity.class;
                intentBuilder.start();
                App.finishActivities();
                finish();
            } else {
                ShortToast.showToast(activity, data.getMessage());
            }
        }
    }

    /**
     * Dismisses any visible dialog, reuses or creates it, attaches a new callback and shows it
     * again.
     */
    @OnClick({com.obvetor.linkage.merchants.R.id.signOut})
    public void onClick(View view) {
        // 注销账号
        if (logoutDialog != null) {
            logoutDialog.dialog.dismiss();
        }
        if (logoutDialog == null) {
            logoutDialog = new LogoutDialog(activity, "请确认是否注销账号？");
        }
        logoutDialog.setOnBtnOnClickListener(new LogoutActivityCallback(this));
        logoutDialog.dialog.show();
    }

    /**
     * Shows a plain toast, unlike showToast, which opens a waiting dialog.
     */
    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
    }
}
