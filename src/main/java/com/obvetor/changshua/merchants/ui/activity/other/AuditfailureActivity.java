/*
 * Shows why a merchant's application failed review and lets the user fetch the rejected data to
 * resubmit it. initView reads the extras status, remark, dmCode and merchantType, fills the title
 * bar, status label and remark, and wires the next button. The button picks one of two
 * MerchantApi2 queries by merchantType and hands the presenter to that query's observer. Parsed
 * replies arrive in showResult, which opens BasicDataActivity or BasicStandardActivity with the
 * returned data, or toasts the server message.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.MerchantApi2;

import app.lifecycle.ActivityStack;
import app.presenter.ErrorResultPresenter;
import presenter.OnlineFailObserver;
import app.presenter.AuditFailureCallback;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ErrorResultView;

public class AuditfailureActivity extends BaseActivity implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.tv_status)
    public TextView tv_status;
    
    /**
     * Review status from the "status" extra, 0 when absent; only 4, 5, 6 and 9 change the status
     * label.
     */
    public int status;
    
    /**
     * 1 selects the online-failure query; every other value, including the default 0, selects the
     * standard one.
     */
    public int merchantType;
    
    public String remark;
    
    /**
     * Merchant code sent with either query; when it is missing or empty the next button only shows
     * an error toast.
     */
    public String dmCode;

    @Override
    public BasePresenter createPresenter() {
        return new ErrorResultPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auditfailure;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        ActivityStack.push(this);
        status = getIntent().getIntExtra("status",0);
        remark = getIntent().getStringExtra("remark");
        dmCode = getIntent().getStringExtra("dmCode");
        merchantType = getIntent().getIntExtra("merchantType", 0);

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("商户信息");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // There is no default branch, so a status of, say, 0 or 7 leaves tv_status with whatever
        // text the layout gave it.
        switch (status){
            case 4:
            case 5:
            case 6:
                tv_status.setText("审核未通过");
                break;
            case 9:
                tv_status.setText("审核关闭");
                break;
        }

        // A null or empty remark is shown as "-".
        tv_remark.setText(TextUtils.isEmpty(remark)?"-":remark);

        btn_next.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (TextUtils.isEmpty(dmCode)){
                    ShortToast.showToast(activity,"获取商户编号失败");
                    return;
                }
                if (merchantType == 1){
                    // The cast holds because createPresenter always returns an ErrorResultPresenter.
                    ErrorResultPresenter errorResultPresenter = (ErrorResultPresenter) presenter;
                    MerchantApi2.queryOnlineFail(dmCode).compose(RxSchedulersHelper.io_main())
                            .subscribe(new OnlineFailObserver(errorResultPresenter));
                }else {
                    ErrorResultPresenter errorResultPresenter = (ErrorResultPresenter) presenter;
                    MerchantApi2.queryStandFail(dmCode).compose(RxSchedulersHelper.io_main())
                            .subscribe(new AuditFailureCallback(errorResultPresenter));
                }
            }
        });
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Displays the message in the waiting dialog rather than as a toast; hideLoading above
     * dismisses that same dialog.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);

    }

    @Override
    public void onError(String err) {
        ShortToast.showToast(this, err);
    }

    /**
     * type 1 parses result as ClearBasicDataDTO and opens BasicDataActivity with its data under
     * "clearBasic"; type 2 parses ClearStandDataDTO and opens BasicStandardActivity under
     * "clearStand". A reply code of 1 counts as success, any other code toasts the reply's
     * message, and a type other than 1 or 2 is ignored.
     */
    @Override
    public void showResult(int type, String result) {
        if (type == 1){
            ClearBasicDataDTO clearBasicDataDTO = JSON.parseObject(result,ClearBasicDataDTO.class);
            if (clearBasicDataDTO.getCode() == 1){
                ClearBasicDataDTO.DataDTO clearBasic = clearBasicDataDTO.getData();
                IntentBuilder intentBuilder = IntentBuilder.with(activity);
                // The DTO's data travels as a Serializable extra, so the receiving activity must
                // read it back under this same key.
                intentBuilder.getExtras().putSerializable("clearBasic", clearBasic);
                intentBuilder.targetClass = BasicDataActivity.class;
                intentBuilder.start();
            }else {
                ShortToast.showToast(activity,clearBasicDataDTO.getMessage());
            }
        }else if (type == 2){
            ClearStandDataDTO clearStandDataDTO = JSON.parseObject(result,ClearStandDataDTO.class);
            if (clearStandDataDTO.getCode() == 1){

                ClearStandDataDTO.DataDTO clearStandDataDTO1 = clearStandDataDTO.getData();
                IntentBuilder intentBuilder = IntentBuilder.with(activity);
                intentBuilder.getExtras().putSerializable("clearStand", clearStandDataDTO1);
                intentBuilder.targetClass = BasicStandardActivity.class;
                intentBuilder.start();

            }else {
                ShortToast.showToast(activity,clearStandDataDTO.getMessage());

            }
        }
    }
}
