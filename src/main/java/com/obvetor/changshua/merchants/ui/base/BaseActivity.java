/*
 * Base class for the app's screens: onCreate adds the activity to App.activities, runs the init
 * hook, builds the presenter and hands it a weak reference back to the activity, then sets the
 * layout, binds views with ButterKnife and calls initView and initData in that order; onDestroy
 * undoes the registration and the reference. A touch-down outside a focused EditText hides the
 * soft keyboard. It also manages one reusable permission notice dialog, one non-cancelable waiting
 * dialog, and offers a listener that ignores clicks closer than one second apart.
 */
package com.obvetor.changshua.merchants.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.widget.CustomDialog;
import com.obvetor.linkage.merchants.R;
import com.zhy.autolayout.AutoLayoutActivity;

import app.picker.PermissionDialog;
import mvp.BasePresenter;
import app.util.UriUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * @function 基Activity类
 *
 */

public abstract class BaseActivity<T extends BasePresenter> extends AutoLayoutActivity {

    public T presenter;
    public Activity activity;
    /**
     * 警告弹出框
     */
    public PermissionDialog noticeDialog = null;
    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按下时，若当前焦点在输入框上且触摸点在输入框区域外，则隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a focused EditText counts; the touch is tested against its rectangle taken from
            // getLocationInWindow, e.g. a field at (100,200) sized 300x80 spans x 100..400 and y
            // 200..280, so a tap at (50,250) is outside and hides the keyboard, and the strict
            // comparisons treat a tap exactly on the border as outside too.
            View v = getCurrentFocus();
            boolean isShouldHideInput = v != null && v instanceof EditText;
            if (isShouldHideInput) {
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                isShouldHideInput = !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
            }
            if (isShouldHideInput) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events go straight to the window and, if the window does not consume them, to
        // the activity's own onTouchEvent.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LinkedList) App.activities).add(this);
        activity = this;
        // init runs before the presenter exists and before setContentView, so overrides cannot use
        // bound views there; initView and initData run after ButterKnife.bind, when the fields are
        // filled.
        init();
        presenter = createPresenter();
        if(presenter != null){
            // A weak reference lets the presenter reach the view without keeping a destroyed
            // activity alive.
            presenter.viewReference = new WeakReference(this);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LinkedList) App.activities).remove(this);
        if (presenter != null) {
            // Clearing and nulling the reference keeps late presenter callbacks from reaching this
            // activity after it is destroyed.
            Reference viewReference = presenter.viewReference;
            if (viewReference != null) {
                viewReference.clear();
                presenter.viewReference = null;
            }
        }


    }

    public void init() {

    }
    /**
     * 返回一个用于显示界面的布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 创建Presenter
     *
     * @return
     */
    public abstract T createPresenter();
    /**
     * 警告弹出提示框
     *
     * @param message
     */
    public void showNoticeDialog(final String message) {
        // A single dialog instance is reused: the one showing is dismissed, its text replaced and
        // its listener set again before it is shown, so repeated calls never stack dialogs.
        if (noticeDialog != null) {
            noticeDialog.dialog.dismiss();
        }
        if (noticeDialog != null) {
            noticeDialog.contentView.setText(message);
        } else {
            noticeDialog = new PermissionDialog(this, message);
        }
        noticeDialog.setOnBtnOnClickListener(new PermissionDialog.PermissionDialogListener() {

            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                // Confirming opens the app's system settings page; the cancel handler above has an
                // empty body.
                UriUtils.openAppSettings(BaseActivity.this);
            }

        });
        noticeDialog.dialog.show();
    }
    public CustomDialog waitingDialog;
    /**
     * 显示加载中弹出框
     *
     * @param tip
     * @return
     */
    public Dialog showWaitingDialog(String tip) {
        // Any earlier waiting dialog is closed first so waitingDialog holds at most one; a null or
        // empty tip leaves the layout's default text.
        dismissWaitingDialog();
        View view = View.inflate(this, R.layout.dialog_waiting, null);
        if (!TextUtils.isEmpty(tip)) {
            TextView tvTip = view.findViewById(R.id.tvTip);
            tvTip.setText(tip);
        }
        waitingDialog = new CustomDialog(this, view, R.style.MyDialog);
        waitingDialog.show();
        // Not cancelable, so the back key does not close it and dismissWaitingDialog must be
        // called.
        waitingDialog.setCancelable(false);
        return waitingDialog;
    }

    /**
     * 加载中弹出框消失
     */
    public void dismissWaitingDialog(){
        if(null != waitingDialog){
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    /**
     * 单击事件
     */
    public abstract static class SingleClickListener implements View.OnClickListener {
        /**
         * 两次点击按钮之间的间隔，目前为1000ms
         */
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click passes; with clicks at 5000, 5600 and
            // 6000 ms the second is dropped (600 < 1000) and the third passes (1000 >= 1000),
            // since a dropped click does not move lastClickTime.
            if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);
    }
}
