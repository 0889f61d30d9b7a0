/*
 * Shows the details of one transaction whose id arrives in the "id" intent extra. initView reads
 * the id and wires the title bar. initData then requests the details from ApiService on an I/O
 * thread and receives them on the main thread through RxResultHelper's result handling. The result
 * is passed to EarningTranDetailsObserver together with this activity. No presenter is created, so
 * the request is made straight from the activity, and two tappable areas open the sign-up screen
 * with signModel's data and the addition fee screen with tranDetails.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.PosSignModel;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.ui.activity.other.AdditionFeeActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.ApiService;

import mvp.BasePresenter;

import app.dialog.EarningTranDetailsObserver;

import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

public class EarningDetailsQBActivity extends BaseActivity {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.earningMonery)
    public TextView earningMonery;
    @BindView(R.id.transactionType)
    public TextView transactionType;
    @BindView(R.id.transactionAmount)
    public TextView transactionAmount;
    @BindView(R.id.transactionHour)
    public TextView transactionHour;
    @BindView(R.id.settlementMethod)
    public TextView settlementMethod;
    @BindView(R.id.transactionSerialNumber)
    public TextView transactionSerialNumber;
    @BindView(R.id.meansOfTransaction)
    public TextView meansOfTransaction;
    @BindView(R.id.cardType)
    public TextView cardType;
    @BindView(R.id.transactionCardNumber)
    public TextView transactionCardNumber;
    @BindView(R.id.earningImg)
    public ImageView earningImg;
    @BindView(R.id.earningStatus)
    public TextView earningStatus;
    @BindView(R.id.btnCommit)
    public TextView btnCommit;
    @BindView(R.id.transSettleType)
    public TextView transSettleType;
    @BindView(R.id.transSettleleixing)
    public TextView transSettleleixing;
    @BindView(R.id.meansOfTransactionRel)
    public RelativeLayout meansOfTransactionRel;
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    @BindView(R.id.cardTypeRel)
    public RelativeLayout cardTypeRel;
    @BindView(R.id.ly_btn)
    public LinearLayout ly_btn;
    @BindView(R.id.rl_failMsg)
    public RelativeLayout rl_failMsg;  //失败原因
    @BindView(R.id.tv_failMsg)
    public TextView tv_failMsg;   //失败原因内容
    @BindView(R.id.ly_1)
    public LinearLayout ly_1;

    /**
     * Null when the intent has no "id" extra, which makes initData close the screen.
     */
    public String transactionId;
    /**
     * Must be non-null by the time btnCommit is tapped, because the click handler calls getData on
     * it.
     */
    public PosSignModel signModel;
    /**
     * Passed to the addition fee screen as is, under the key "feeDTO".
     */
    public GTranDetailsModel tranDetails;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true,true);
        // With no intent, transactionId stays null and initData treats it as missing.
        if (getIntent() != null) {
            transactionId = getIntent().getStringExtra("id");
        }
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

    @OnClick({R.id.btnCommit, R.id.rl_additionFee})
    public void onClick(View view) {
        // There is no debounce check here; the binding's debouncing listeners drop quick repeated
        // taps before this method runs.
        switch (view.getId()) {
            case R.id.btnCommit: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = SignUpQBActivity.class;
                // The sign-up screen receives only signModel's data, under the key "data".
                builder.getExtras().putSerializable("data", signModel.getData());
                builder.start();
                break;
            }
            case R.id.rl_additionFee: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = AdditionFeeActivity.class;
                builder.getExtras().putSerializable("feeDTO", tranDetails);
                builder.start();
                break;
            }
        }
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty covers both null and "", so either case shows the toast, closes the
        // screen and returns without issuing a request.
        if (TextUtils.isEmpty(transactionId)) {
            ShortToast.showToast(this,"发生意外错误，请稍后尝试！");
            finish();
            return;
        }
        // The response goes to EarningTranDetailsObserver, which receives this activity.
        ApiService.getTransDetail(transactionId).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
        .subscribe(new EarningTranDetailsObserver(this));

    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter; initData calls the API directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trandetailsqb;
    }
}
