/*
 * Lets a merchant pick one of two merchant types and opens AddEquipmentActivity with that type as
 * the "merchantType" extra, while checking the server for a newer app version when the screen
 * starts. initView registers the activity, styles the status bar, wires a logout dialog to the
 * title bar's right button and, while forceUpdate is true, requests the version. onVersionLoaded
 * and onVersionError both clear forceUpdate, and onVersionLoaded may show an update dialog. The
 * presenter must be a BindCardPresenter, because initView casts to it. The back key ends every
 * activity and the process instead of returning to an earlier screen.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiService;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import contract.VersionView;

import app.picker.ConfirmDialog;
import app.picker.VersionUpdateDialog;

import download.ApkDownloader.DownloadCallback;

import app.lifecycle.ActivityStack;

import app.dialog.ChooseMerTypeDialogCallback;
import app.dialog.ChooseMerTypeDialogListener;
import app.dialog.ChooseMerTypeDismissListener;
import app.dialog.ChooseMerTypeDownloadListener;
import app.dialog.ChooseMerTypeLogoutClickListener;
import app.dialog.DialogWindowLayoutHelper;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.presenter3.BindCardPresenter;
import presenter.PackageUpdateObserver;

import app.util.AppUtils;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import java.util.ArrayList;

public class ChooseMerTypeActivity extends BaseActivity implements VersionView {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Filled by the matching ViewBinding constructor, so it is null before binding and after
     * unbind.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    public Dialog logoutDialog;

    /**
     * Set from the server's download path in onVersionLoaded when a newer version exists, and
     * stays empty otherwise.
     */
    public String downloadPath = "";
    public String message = "";

    /**
     * Holds at most one update dialog, because onVersionLoaded dismisses and replaces any earlier
     * one.
     */
    public VersionUpdateDialog updateDialog = null;

    public ConfirmDialog messageDialog;
    public DownloadCallback dialogCallback;
    /**
     * Starts true so the first initView always requests the version. Both version callbacks set it
     * to false, and onVersionLoaded sets it back to true only for update type 2.
     */
    public boolean forceUpdate = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choosemertype;
    }

    @Override
    public void initView() {
        // Adds this screen to ActivityStack before any other setup step.
        ActivityStack.push(this);

        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        // Posts the literal string "finishSpalsh" on the default EventBus, so any subscriber
        // receives exactly this spelling.
        EventBus.getDefault().post("finishSpalsh");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // A fresh logout dialog is built on each right click and replaces the reference in
                // logoutDialog. Back presses and outside touches cannot cancel it, so only its two
                // buttons close it.
                logoutDialog = new Dialog(ChooseMerTypeActivity.this, R.style.DialogTheme);
                View view = View.inflate(ChooseMerTypeActivity.this, R.layout.dialog_log_out, null);
                logoutDialog.setContentView(view);
                logoutDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(logoutDialog,
                        Gravity.CENTER,
                        R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                logoutDialog.show();
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_ok = view.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(new ChooseMerTypeLogoutClickListener(ChooseMerTypeActivity.this));
                tv_cancel.setOnClickListener(new ChooseMerTypeDismissListener(ChooseMerTypeActivity.this));
            }
        });
        // Recreated on every initView and kept in dialogCallback for later download handling.
        dialogCallback = new ChooseMerTypeDownloadListener(ChooseMerTypeActivity.this);
        if (forceUpdate) {
            // Skips the request while an update dialog is already on screen, so running setup
            // again does not start a second check.
            if (updateDialog != null && updateDialog.isShowing()) {
                return;
            }
            // The cast relies on createPresenter returning BindCardPresenter; any other presenter
            // type would throw ClassCastException here.
            BindCardPresenter bindCardPresenter = (BindCardPresenter) presenter;
            // io_main subscribes on a background thread and delivers on the main thread, and the
            // stream passes through RxResultHelper.handleResult before PackageUpdateObserver
            // receives it.
            ApiService.getVersion().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new PackageUpdateObserver(bindCardPresenter));
        }

    }



    @Override
    public BasePresenter createPresenter() {
        return new BindCardPresenter();
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @OnClick({R.id.img_xiaowei, R.id.img_biaozhun})
    public void onClick(View v) {
        // ClickDebounce drops taps that follow the previous one too quickly. This check runs in
        // addition to the debouncing listener installed by the binding.
        if (ClickDebounce.isQuickRepeat()) return;
        IntentBuilder builder;
        switch (v.getId()) {
            // Both images open the same screen and differ only in the merchantType extra: 2 for
            // img_biaozhun and 1 for img_xiaowei.
            case R.id.img_biaozhun:
                builder = IntentBuilder.with(this);
                builder.targetClass = AddEquipmentActivity.class;
                builder.getExtras().putInt("merchantType", 2);
                builder.start();
                break;
            case R.id.img_xiaowei:
                builder = IntentBuilder.with(this);
                builder.targetClass = AddEquipmentActivity.class;
                builder.getExtras().putInt("merchantType", 1);
                builder.start();
                break;
        }

    }


    @Override
    public void onVersionError(String message) {
        // Clearing forceUpdate stops a later initView from requesting the version again.
        forceUpdate = false;
        // The server's "no newer version" message is a normal outcome, so it is dropped silently.
        // Any other message is shown as a toast.
        if ("没有最新版本".equals(message)) {
            return;
        }
        ShortToast.showToast(App.appContext, message);
    }

    @Override
    public void onVersionLoaded(GVerson dto) {
        forceUpdate = false;
        // A dialog appears only when the installed version code is below the server's versionNo.
        // For example, installed 5 against server 6 shows it, while 6 against 6 leaves forceUpdate
        // false and shows nothing.
        if (dto != null && (AppUtils.getVersionCode(this) < dto.getVersionNo())) {
            // Only update type 2 makes the update forced; any other type leaves forceUpdate false.
            forceUpdate = dto.getUpdateType() == 2;
            String versionName = dto.getVersionName();
            String versionDesc = dto.getVersionDescription();
            downloadPath = dto.getPath();
            ArrayList<VersonDTO> list = new ArrayList<>();
            ArrayList<String> msg = new ArrayList<>();
            // The description is split into one line per "&", so "Fix login&Faster load" yields
            // two entries. split drops trailing empty pieces, so "a&" yields only "a", but "a&&b"
            // keeps an empty middle entry.
            if (versionDesc.contains("&")) {
                for (int i = 0; i < versionDesc.split("&").length; i++) {
                    msg.add(versionDesc.split("&")[i]);
                }
            } else {
                msg.add(versionDesc);
            }
            VersonDTO versonDTO = new VersonDTO();
            versonDTO.setVersonName(versionName);
            versonDTO.setMsg(msg);
            list.add(versonDTO);
            // Dismisses an earlier dialog first so that two update dialogs never overlap.
            if (updateDialog != null) {
                updateDialog.dismiss();
                updateDialog = null;
            }
            updateDialog = new VersionUpdateDialog(this, list, dto.getUpdateType(), R.style.MyDialog);
            String firstMessage = msg.get(0);
            // Both buttons use the same callback class, and the second argument tells it which
            // button fired: 0 for yes, 1 for no.
            updateDialog.setYesOnclickListener(new ChooseMerTypeDialogCallback(ChooseMerTypeActivity.this, 0));
            updateDialog.setNoOnclickListener(new ChooseMerTypeDialogCallback(ChooseMerTypeActivity.this, 1));
            updateDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled only on ACTION_DOWN. App.finishActivities followed by System.exit ends
        // the process, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            App.finishActivities();
            System.exit(0);
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static helper that takes the activity explicitly and keeps a single ConfirmDialog in
     * messageDialog. Any previous dialog is dismissed before a new one is shown with one "确定"
     * button and bold content.
     */
    public static void showMessageDialog(ChooseMerTypeActivity activity, String message) {

        if (activity.messageDialog != null) {
            activity.messageDialog.dialog.dismiss();
        }
        activity.messageDialog = new ConfirmDialog(activity, message, false, true, "确定");
        activity.messageDialog.setOnBtnOnClickListener(new ChooseMerTypeDialogListener(activity));
        activity.messageDialog.boldContent();
        activity.messageDialog.dialog.show();
    }
}
