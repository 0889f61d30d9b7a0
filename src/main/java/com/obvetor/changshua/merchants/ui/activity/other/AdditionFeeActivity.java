/*
 * Shows the surcharge breakdown of a transaction passed in as the serializable extra feeDTO:
 * terminal service (freeze), traffic (flux) and withdrawal (extraction) fees. The block is hidden
 * when there is no addition fee, or when all three fees read 0.00 and neither discount nor coupon
 * is positive; otherwise each zero row is hidden, except that a positive discount keeps the
 * withdrawal row and puts a highlighted deduction note in front of it.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;
import app.util.MoneyFormatUtils;

import mvp.BasePresenter;

public class AdditionFeeActivity extends BaseActivity {
  public GTranDetailsModel feeDetails;
  public GTranDetailsModel.AdditionFeeDTO additionFee;
  @BindView(R.id.title)
  public TitlebarView titlebarView;

  @BindView(R.id.terminalServiceFee)
  public TextView terminalServiceFee;
  @BindView(R.id.withdrawalFee)
  public TextView withdrawalFee;
  @BindView(R.id.trafficFee)
  public TextView trafficFee;

  @BindView(R.id.surchargeLin)
  public LinearLayout surchargeLin;
  @BindView(R.id.surchargeChildLin)
  public LinearLayout surchargeChildLin;
  @BindView(R.id.trafficFeeRel)
  public RelativeLayout trafficFeeRel;
  @BindView(R.id.withdrawalFeeRel)
  public RelativeLayout withdrawalFeeRel;
  @BindView(R.id.terminalServiceFeeRel)
  public RelativeLayout terminalServiceFeeRel;
  @Override
  public int getLayoutId() {
    return R.layout.activity_additionfee;
  }

  @Override
  public void initView() {
    StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
    feeDetails = (GTranDetailsModel) getIntent().getSerializableExtra("feeDTO");
    titlebarView.setTitleSize(18);
    titlebarView.setLeftDrawable(R.mipmap.iback_black);
    titlebarView.setBackgroundResource(R.color.white);
    titlebarView.setTitle("附加费");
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
    additionFee = feeDetails.getAdditionFee();
    if (additionFee==null){
      surchargeLin.setVisibility(View.GONE);
    }else {

      String discountAmountStr = feeDetails.getDiscountAmount();
      // A null or empty discount counts as "0" so parseFloat gets a number.
      if (TextUtils.isEmpty(discountAmountStr)) {
        discountAmountStr = "0";
      }
      float discountAmount = Float.parseFloat(discountAmountStr);
      double couponAmount = feeDetails.getCouponAmount();
      // Zero tests compare strings, so only the exact text 0.00 counts as zero; a value written as
      // 0 or 0.0 keeps its row.
      if (additionFee.getExtractionFee().equals("0.00")){
        if (additionFee.getFluxFee().equals("0.00")){
          if (additionFee.getFreezeFee().equals("0.00")) {
            // Example: fees 0.00, 0.00, 0.00 with discount 0 and coupon 0 hide the block and
            // return; with coupon 1.5 the code falls through, and all three rows are hidden below
            // while the block stays visible.
            if (discountAmount <= 0 && couponAmount <= 0) {
            surchargeLin.setVisibility(View.GONE);
            return;
            }
          }
        }
      }
      terminalServiceFee.setText(additionFee.getFreezeFee()+"元");
      trafficFee.setText(additionFee.getFluxFee()+"元");
      withdrawalFee.setText(additionFee.getExtractionFee()+"元");

      if (additionFee.getFluxFee().equals("0.00")){
        trafficFeeRel.setVisibility(View.GONE);
      }
      if (additionFee.getFreezeFee().equals("0.00")){
        terminalServiceFeeRel.setVisibility(View.GONE);
      }
      // A positive discount keeps the withdrawal row even at 0.00 and replaces its text with HTML:
      // the formatted discount in blue, then the fee.
      if (discountAmount>0){
        String s ="<font color='#2F73FF'>(E享卡抵扣" + MoneyFormatUtils.formatMoneyString(discountAmountStr) + ")</font>"+additionFee.getExtractionFee()+"元";
        withdrawalFee.setText(Html.fromHtml(s));
      } else {
        if (additionFee.getExtractionFee().equals("0.00")){
          withdrawalFeeRel.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is created for this screen.
    return null;
  }
}
