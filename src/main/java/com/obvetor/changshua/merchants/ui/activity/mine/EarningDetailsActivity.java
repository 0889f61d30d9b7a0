/*
 * Shows the details of a single transaction. initView reads the transaction id from the "id"
 * intent extra and sets up the title bar. initData then checks that id, requests the details from
 * ApiService and hands the composed stream to a TradeResultObserver built with this activity. This
 * class itself writes none of the bound views, and it never assigns posSign or feeDto. Two clicks
 * lead onward: the additional-fee row opens AdditionFeeActivity with feeDto, and the commit button
 * opens SignUpActivity with the data from posSign.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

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
import app.dialog.action.TradeResultObserver;
import mvp.BasePresenter;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

public class EarningDetailsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.earningImg)
    public ImageView earningImg;
    @BindView(R.id.earningMonery)
    public TextView earningMonery;
    @BindView(R.id.earningStatus)
    public TextView earningStatus;
    @BindView(R.id.transactionCardNumber)
    public TextView transactionCardNumber;
    @BindView(R.id.cardType)
    public TextView cardType;
    @BindView(R.id.transactionAmount)
    public TextView transactionAmount;
    @BindView(R.id.transactionHour)
    public TextView transactionHour;
    @BindView(R.id.settlementMethod)
    public TextView settlementMethod;
    @BindView(R.id.transSettleType)
    public TextView transSettleType;
    @BindView(R.id.transactionSerialNumber)
    public TextView transactionSerialNumber;
    @BindView(R.id.meansOfTransaction)
    public TextView meansOfTransaction;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    //提交
    @BindView(R.id.btnCommit)
    public TextView btnCommit;
    @BindView(R.id.transactionType)
    public TextView transactionType;
    @BindView(R.id.transSettleleixing)
    public TextView transSettleleixing;
    @BindView(R.id.meansOfTransactionRel)
    public RelativeLayout meansOfTransactionRel;
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    @BindView(R.id.cardTypeRel)
    public RelativeLayout cardTypeRel;
    /**
     * Set from the intent in initView; initData reads it, so initView has to run first.
     */
    public String transactionId;
    /**
     * The commit button passes this model's getData() value to SignUpActivity under the key
     * "data".
     */
    public PosSignModel posSign;
    /**
     * Passed unchanged under the key "feeDTO" to AdditionFeeActivity.
     */
    public GTranDetailsModel feeDto;
    @BindView(R.id.ly_btn)
    public LinearLayout ly_btn;
    @BindView(R.id.rl_failMsg)
    public RelativeLayout rl_failMsg;
    @BindView(R.id.tv_failMsg)
    public TextView tv_failMsg;
    @BindView(R.id.ly_1)
    public LinearLayout ly_1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trandetails;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        // With no intent, transactionId stays null and initData then closes the screen.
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
        switch (view.getId()) {
            // This class has no field for rl_additionFee; the view binding uses it only as a click
            // target.
            case R.id.rl_additionFee: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = AdditionFeeActivity.class;
                builder.getExtras().putSerializable("feeDTO", feeDto);
                builder.start();
                break;
            }
            case R.id.btnCommit: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = SignUpActivity.class;
                builder.getExtras().putSerializable("data", posSign.getData());
                builder.start();
                break;
            }
        }

    }

    @Override
    public void initData() {
        // Both a null id and an empty id end up here: a toast appears, the screen finishes, and
        // the return stops the request from going out without an id.
        if (TextUtils.isEmpty(transactionId)) {
            ShortToast.showToast(this, "发生意外错误，请稍后尝试！");
            finish();
            return;
        }
        // The stream goes through the project's scheduler transformer first and its result
        // transformer second, and only then reaches the observer; keep the two compose steps in
        // this order.
        ApiService.getTransDetail(transactionId)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new TradeResultObserver(this));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
