/*
 * Settings menu with four rows, all handled by one onClick switch on the view id. The phone,
 * password and account-deletion rows launch their activities through IntentBuilder. The sign-out
 * row builds a centred, non-cancelable confirmation dialog whose OK and cancel buttons are handled
 * by listener classes holding this activity.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.obvetor.changshua.merchants.ui.activity.other.UpdataPhoneActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.dialog.action.CancelSignOutListener;
import app.dialog.action.ExitLoginListener;

import app.dialog.DialogWindowLayoutHelper;

import app.presenter2.MerchantPresenter;

import mvp.BasePresenter;

import app.util.IntentBuilder;
import app.util.StatusBarHelper;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Replaced by a new Dialog on every sign-out tap. Only the latest one is referenced.
     */
    public Dialog signOutDialog;

    /**
     * Only delegates to BaseActivity, which sets the layout, presenter and views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_settings;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MerchantPresenter();
    }


    @Override
    public void initView() {
        // 透明状态栏 设置全屏 沉侵到状态栏
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);

        // Looks the title bar up again by id, so it does not depend on the bound field.
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);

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

    @OnClick({com.obvetor.linkage.merchants.R.id.signOut, com.obvetor.linkage.merchants.R.id.changePassword,
            com.obvetor.linkage.merchants.R.id.logout, com.obvetor.linkage.merchants.R.id.update_phone})
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Ids not listed in the OnClick annotation never reach
        // here.
        switch (view.getId()) {
            case com.obvetor.linkage.merchants.R.id.update_phone:  // 修改手机号
                // Each navigation case sets only the target class and starts it, with no extras.
                IntentBuilder phoneIntent = IntentBuilder.with(this);
                phoneIntent.targetClass = UpdataPhoneActivity.class;
                phoneIntent.start();
                break;
            case com.obvetor.linkage.merchants.R.id.changePassword:  // 修改密码
                IntentBuilder passIntent = IntentBuilder.with(this);
                passIntent.targetClass = UpdataPassActivity.class;
                passIntent.start();
                break;
            case com.obvetor.linkage.merchants.R.id.logout:  // 注销账号
                IntentBuilder logoutIntent = IntentBuilder.with(this);
                logoutIntent.targetClass = LogoutActivity.class;
                logoutIntent.start();
                break;
            case com.obvetor.linkage.merchants.R.id.signOut:  // 退出登录
                // The dialog is built fresh each time, using the shared dialog theme and the
                // log-out layout.
                signOutDialog = new Dialog(this, com.obvetor.linkage.merchants.R.style.DialogTheme);
                View signOutView = View.inflate(this, com.obvetor.linkage.merchants.R.layout.dialog_log_out, null);
                signOutDialog.setContentView(signOutView);
                // Not cancelable, so the back key cannot close it. Only its buttons can.
                signOutDialog.setCancelable(false);

                // Centres the window at wrap-content size with the menu animation before it is
                // shown.
                DialogWindowLayoutHelper.applyWindowLayout(
                        signOutDialog,
                        Gravity.CENTER,
                        com.obvetor.linkage.merchants.R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                signOutDialog.show();

                // The buttons are found through the inflated view, so this works whether or not
                // the dialog is already showing.
                TextView tv_cancel = signOutView.findViewById(com.obvetor.linkage.merchants.R.id.tv_cancel);
                TextView tv_ok = signOutView.findViewById(com.obvetor.linkage.merchants.R.id.tv_ok);
                // Confirm and cancel are handled by ExitLoginListener and
                // CancelSignOutListener, each given this activity.
                tv_ok.setOnClickListener(new ExitLoginListener(this));

                tv_cancel.setOnClickListener(new CancelSignOutListener(this));

                break;
        }
    }

}
