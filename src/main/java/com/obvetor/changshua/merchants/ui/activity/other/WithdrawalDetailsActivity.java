/*
 * Shows the details of one withdrawal, identified by the "serialNo" intent extra. initView sets up
 * the white title bar and reads that serial number. initData sends a GET for it with the saved
 * cookie, handing the response to a BankCardCodeObserver on the BankCardPresenter. showResult with
 * flag 1 parses the JSON into a WithdrawalDetailsModel and fills the views. initData uses
 * serialNo, so initView must have run before it.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.ObjectResponseConverter;
import api.MerchantApi;
import api.GetRequestAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.WithdrawalDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import app.presenter.BankCardCodeObserver;
import app.presenter.BankCardPresenter;

import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import app.request.GetRequest;
/**
 * 提现详情
 * */
public class WithdrawalDetailsActivity extends BaseActivity implements ErrorResultView {

  @BindView(butterknife.R.id.title)
  public TitlebarView titlebarView;
  @BindView(R.id.img_payType)
  public ImageView img_payType;
  @BindView(R.id.money)
  public IconFontTextView money;
  @BindView(R.id.tixian_type)
  public TextView tixian_type;
  @BindView(R.id.tv_createTime)
  public TextView tv_createTime;
  @BindView(R.id.tv_amount)
  public TextView tv_amount;
  @BindView(R.id.tv_extractState)
  public TextView tv_extractState;
  @BindView(R.id.tv_acctDate)
  public TextView tv_acctDate;
  @BindView(R.id.tv_serialNo)
  public TextView tv_serialNo;
  @BindView(R.id.rl_failMsg)
  public RelativeLayout rl_failMsg;
  @BindView(R.id.tv_failMsg)
  public TextView tv_failMsg;

  /**
   * Set from the intent in initView; getStringExtra returns null when the extra is absent, and
   * that value is sent as the query parameter.
   */
  public String serialNo;

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdrawaldetails;
  }

  @Override
  public void initView() {
    StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
    serialNo = getIntent().getStringExtra("serialNo");
    titlebarView.setTitleSize(18);
    titlebarView.setLeftDrawable(R.mipmap.iback_black);
    titlebarView.setBackgroundResource(R.color.white);
    titlebarView.setTitle("提现详情");
    titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
    // The right button does nothing; the left button just finishes the activity.
    titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
      @Override
      public void rightClick() {

      }

      @Override
      public void leftClick() {
        finish();
      }
    });
  }

  @Override
  public void initData() {
    // The cast holds because createPresenter always returns a BankCardPresenter.
    BankCardPresenter bankCardPresenter = (BankCardPresenter) presenter;
    // The query is sent with the stored cookie, switched between io and main threads by io_main,
    // and filtered by handleResult; showResult acts only on flag 1, the same number passed to
    // adaptRequest.
    String url = MerchantApi.WITHDRAWAL_DETAILS;
    // 按流水号查询提现详情
    GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url)
        .params("serialNo", serialNo, new boolean[0]))
        .headers("cookie", PrefsHelper.getString("cookie")))
        .converter(new ObjectResponseConverter()))
        .compose(RxSchedulersHelper.io_main())
        .compose(RxResultHelper.handleResult())
        .subscribe(new BankCardCodeObserver(bankCardPresenter));
  }

  @Override
  public void showResult(int flag, String json) {
    // Any other flag is ignored and no view changes.
    if (flag == 1) {
      WithdrawalDetailsModel detailsModel = JSON.parseObject(json, WithdrawalDetailsModel.class);
      // State picks the icon and both status texts. A value outside 0, 1 and 2 leaves those and
      // the fail row as the layout set them, while the amount, time, date and serial below are
      // still filled.
      if (detailsModel.getExtractState() == 0) {//0处理中，1提现成功，2提现失败
        img_payType.setBackgroundResource(R.mipmap.tixianxiangqin_waiting);
        tixian_type.setText("处理中");
        rl_failMsg.setVisibility(View.GONE);
        tv_extractState.setText("提现处理中");
      } else if (detailsModel.getExtractState() == 1) {
        img_payType.setBackgroundResource(R.mipmap.tixianxiangqin_success);
        tixian_type.setText("提现成功");
        rl_failMsg.setVisibility(View.GONE);
        tv_extractState.setText("提现成功");
      } else if (detailsModel.getExtractState() == 2) {
        img_payType.setBackgroundResource(R.mipmap.tixianxiangqin_fail);
        tixian_type.setText("提现失败");
        tv_extractState.setText("提现失败");
        // The fail row is shown only for state 2 and hidden for 0 and 1, so a stale message cannot
        // stay visible.
        rl_failMsg.setVisibility(View.VISIBLE);
        tv_failMsg.setText(detailsModel.getFailMsg());
      }
      // The big money view shows the bare formatted amount, while tv_amount adds the 元 suffix to
      // the same value.
      money.setText(MoneyFormatUtils.formatMoney(detailsModel.getAmount()));
      tv_createTime.setText(detailsModel.getCreateTime());
      tv_amount.setText(MoneyFormatUtils.formatMoney(detailsModel.getAmount()) + "元");
      // TextUtils.isEmpty covers both null and "", and either case shows "-" rather than a blank.
      if (TextUtils.isEmpty(detailsModel.getAcctDate())) {
        tv_acctDate.setText("-");
      } else {
        tv_acctDate.setText(detailsModel.getAcctDate());
      }
      tv_serialNo.setText(detailsModel.getSerialNo());
    }
  }

  @Override
  public void showToast(String toast) {
    // The message is shown in the waiting dialog rather than as a toast, and hideLoading dismisses
    // it.
    showWaitingDialog(toast);
  }

  @Override
  public void hideLoading() {
    dismissWaitingDialog();
  }

  @Override
  public void onError(String msg) {
    // Errors are reported as a short toast; the view keeps whatever it showed before.
    ShortToast.showToast(activity, msg);
  }

  @Override
  public BasePresenter createPresenter() {
    // Creates the presenter that initData casts and hands to the request observer.
    return new BankCardPresenter();
  }
}
