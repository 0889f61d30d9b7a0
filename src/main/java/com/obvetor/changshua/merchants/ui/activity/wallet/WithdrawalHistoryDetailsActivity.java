/*
 * Shows a single withdrawal record passed in the Intent extra "data" as a serialized RowsDTO. It
 * fills the status image, labels, colour, order number, time, account, amount and fee. No
 * presenter is used, so createPresenter returns null.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;

import mvp.BasePresenter;

public class WithdrawalHistoryDetailsActivity extends BaseActivity {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.order)
    public TextView order;
    @BindView(R.id.status)
    public TextView status;
    @BindView(butterknife.R.id.time)
    public TextView time;
    @BindView(R.id.handlingFee)
    public TextView handlingFee;
    @BindView(R.id.withdrawalImg)
    public ImageView withdrawalImg;
    @BindView(R.id.withdrawalAmount)
    public TextView withdrawalAmount;
    @BindView(R.id.withdrawalStatus)
    public TextView withdrawalStatus;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.account)
    public TextView account;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawalhistory_details;
    }

    @Override
    public void initView() {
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

        Intent intent = getIntent();
        // A missing Intent or extra leaves every view with its layout default.
        if (intent != null) {
            GWithDrawalModel.RowsDTO rowsDTO = (GWithDrawalModel.RowsDTO) intent.getSerializableExtra("data");
            if (rowsDTO != null) {
                // Status 1 and 2 choose their own image, label and colour. Any other status falls
                // through to the failure image, label and colour.
                withdrawalImg.setImageResource(rowsDTO.getStatus() == 1 ? R.mipmap.withdrawal_succ : rowsDTO.getStatus() == 2 ? R.mipmap.withdrawal_ing : R.mipmap.withdrawal_fail);
                withdrawalAmount.setText(MoneyFormatUtils.formatMoney(rowsDTO.getAmount()));
                withdrawalStatus.setText(rowsDTO.getStatus() == 1 ? "提现成功" : rowsDTO.getStatus() == 2 ? "处理中" : "提现失败");
                withdrawalStatus.setTextColor(getResources().getColor(rowsDTO.getStatus() == 1 ? R.color._23c343 : rowsDTO.getStatus() == 2 ? R.color.secondaryColor : R.color.home_color));
                order.setText(rowsDTO.getOrderNo());
                status.setText(rowsDTO.getStatus() == 1 ? "提现成功" : rowsDTO.getStatus() == 2 ? "处理中" : "提现失败");
                // Dashes in the server time become dots, e.g. "yyyy-MM-dd" turns into
                // "yyyy.MM.dd".
                time.setText(rowsDTO.getCreateTime().replaceAll("-", "."));
                // The detail amount and fee get a currency suffix; the header amount does not.
                amount.setText(MoneyFormatUtils.formatMoney(rowsDTO.getAmount()) + "元");
                account.setText(rowsDTO.getBankInfo());
                handlingFee.setText(MoneyFormatUtils.formatMoney(rowsDTO.getWithdrawalFee()) + "元");
            }

        }
    }
}
