/*
 * Shows why a UnionMerModel.DataDTO record, passed under "model", failed, along with its merchant
 * and screen details. The next button opens a confirm dialog whose OK and cancel buttons are
 * handled by ReportFailureSubmitClick, with codes 0 and 1. The request result returns through
 * showResult with request code 1 from the WithdrawTask presenter. On success the dialog closes, an
 * EventMessage "reflashScanCodeUp" is posted on the default EventBus, and the activity finishes.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UnionMerModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowLayoutHelper;

import app.listener.ReportFailureSubmitClick;

import app.presenter.WithdrawTask;

import app.util.ClickDebounce;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

public class ReportFailureActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_TYPE = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.unionpayName)
    public TextView unionpayName;
    @BindView(R.id.unionpayPop)
    public TextView unionpayPop;
    @BindView(R.id.unionpayCard)
    public TextView unionpayCard;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * Kept in a field so showResult can dismiss it after a successful request.
     */
    public Dialog confirmDialog;
    public UnionMerModel.DataDTO unionInfo;
    /**
     * Holds the "dmCode" intent extra read in initView.
     */
    public String dmCode;

    @OnClick({R.id.btn_next})
    public void OnClick(View v) {
        // Taps that ClickDebounce counts as quick repeats are ignored, on top of the binding's
        // debouncing, so a second dialog is not stacked on the first.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (v.getId()) {
            case R.id.btn_next:
                confirmDialog = new Dialog(activity, R.style.DialogTheme);
                //填充对话框的布局
                final View dialogView = View.inflate(activity, R.layout.dialog_pub, null);
                confirmDialog.setContentView(dialogView);
                // Non-cancelable, so the back key and outside taps do not close the dialog.
                confirmDialog.setCancelable(false);
                // Centers the dialog, sets its animation style, and sizes it to wrap its content
                // in both directions.
                DialogWindowLayoutHelper.applyWindowLayout(confirmDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                confirmDialog.show();
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                tx_rule.setText("请确认是否使用？确认后不可解除。");
                TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tv_cancel.setText("取消");
                tv_ok.setText("确认");
                // Both buttons use the same handler class; 0 marks the confirm button and 1 the
                // cancel button.
                tv_ok.setOnClickListener(new ReportFailureSubmitClick(ReportFailureActivity.this, 0));
                tv_cancel.setOnClickListener(new ReportFailureSubmitClick(ReportFailureActivity.this, 1));

                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // The intent must carry this record under "model", because the text setup below reads it.
        unionInfo = (UnionMerModel.DataDTO) getIntent().getSerializableExtra("model");
        dmCode = getIntent().getStringExtra("dmCode");


        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ReportFailureActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The failure reason is shown with the "原因：" prefix; the other three fields are copied as
        // they are.
        tv_remark.setText("原因：" + unionInfo.getUnionMsg());
        unionpayName.setText(unionInfo.getMerName());
        unionpayPop.setText(unionInfo.getScreenName());
        unionpayCard.setText(unionInfo.getScreenNum());

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * showToast shows a waiting dialog with the message rather than a toast, and hideLoading above
     * dismisses it.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showResult(int requestCode, String results) {
        // Only request code 1 is handled; other codes fall through and do nothing.
        switch (requestCode) {
            case 1:
                BaseModel model = JSON.parseObject(results, BaseModel.class);
                if (model.getCode() == 1) {
                    // The dialog is dismissed before finish, so it does not outlive the activity.
                    confirmDialog.dismiss();
                    ShortToast.showToast(this, "关联成功！");
                    // Subscribers listening for "reflashScanCodeUp" on the default EventBus are
                    // notified of the new association.
                    EventBus.getDefault().post(new EventMessage("reflashScanCodeUp"));
                    finish();
                } else {
                    // On failure the confirm dialog stays open and the server message is shown.
                    ShortToast.showToast(this, model.getMessage());
                }
                break;
        }

    }

    @Override
    public void onError(String message) {
        // Errors are shown as a toast; neither the confirm dialog nor the waiting dialog is
        // dismissed here.
        ShortToast.showToast(activity, message);
    }

    @Override
    public BasePresenter createPresenter() {
        return new WithdrawTask();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reportfailure;
    }
}
