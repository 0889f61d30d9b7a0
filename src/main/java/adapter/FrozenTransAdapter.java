/*
 * Binds each FrozenTransDTO.DataDTO row of a freeze order: maps its pay-type code to an icon and
 * label, shows time and amount, and maps its outState code to a tinted badge. BaseRecyclerAdapter
 * supplies the holder and the context used for colours. The row's click goes to a
 * DetailClickListener built from this adapter and the row's dto.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holder.BaseViewHolder;
import app.picker.TextColorUtil;
import app.util.MoneyFormatUtils;
import recycler.BaseRecyclerAdapter;

import com.obvetor.changshua.merchants.model.FrozenTransDTO;
import com.obvetor.linkage.merchants.R;

import java.util.List;

/**
 * Binds the frozen transactions of a freeze order, laid out like the transaction records: pay
 * type, time, amount and settlement state. A tap opens the transaction's details.
 */
public class FrozenTransAdapter extends BaseRecyclerAdapter {

    public FrozenTransAdapter(Context context, int layoutId, List<FrozenTransDTO.DataDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        // The list passed to the constructor must hold only DataDTO objects, or this cast throws
        // ClassCastException.
        FrozenTransDTO.DataDTO dto = (FrozenTransDTO.DataDTO) object;
        LinearLayout rootView = holder.findView(R.id.rootView);
        ImageView payTypeImage = holder.findView(R.id.payType_image);
        TextView tvPayType = holder.findView(R.id.tv_payType);
        TextView tvTransTime = holder.findView(R.id.tv_transTime);
        TextView tvTransAmount = holder.findView(R.id.tv_transAmount);
        LinearLayout lySettle = holder.findView(R.id.ly_settle);
        TextView tvSettle = holder.findView(R.id.tv_settle);
        // Pay type codes are 1 swipe, 2 scan and 3 cloud quick pass.
        if (dto.getPayType() == 1) {
            payTypeImage.setBackgroundResource(R.mipmap.swipe);
            tvPayType.setText("刷卡");
        } else if (dto.getPayType() == 2) {
            payTypeImage.setBackgroundResource(R.mipmap.scancode);
            tvPayType.setText("扫码");
        } else if (dto.getPayType() == 3) {
            payTypeImage.setBackgroundResource(R.mipmap.flashpayment);
            tvPayType.setText("云闪付");
        }
        tvTransTime.setText(dto.getTransTime());
        // The amount arrives as a string, so formatMoneyString is used here rather than the
        // numeric formatMoney of the earnings list.
        tvTransAmount.setText("¥ " + MoneyFormatUtils.formatMoneyString(dto.getTransAmount()));
        // Settlement state codes are 0 pending, 1 settled, 2 failed, 3 frozen and 4 credited, as in the
        // transaction details.
        if (dto.getOutState() == 0) {
            // Each state sets three things together: badge background, label and text colour. A
            // recycled row that showed another state is fully overwritten.
            lySettle.setBackgroundResource(R.drawable.shape_fff2e6_3);
            tvSettle.setText("待结算");
            // The colour is resolved from a resource id through the adapter's context, not parsed
            // from a literal.
            TextColorUtil.setTextColorById(context, R.color.color_ff7d00, tvSettle);
        } else if (dto.getOutState() == 1) {
            lySettle.setBackgroundResource(R.drawable.shape_e9ffee_3);
            tvSettle.setText("结算成功");
            TextColorUtil.setTextColorById(context, R.color._23c343, tvSettle);
        } else if (dto.getOutState() == 2) {
            lySettle.setBackgroundResource(R.drawable.shape_fff1f1_3);
            tvSettle.setText("结算失败");
            TextColorUtil.setTextColorById(context, R.color.color_ff4741, tvSettle);
        } else if (dto.getOutState() == 3) {
            lySettle.setBackgroundResource(R.drawable.shape_fff1f1_3);
            tvSettle.setText("冻结");
            TextColorUtil.setTextColorById(context, R.color.color_ff3c3d, tvSettle);
        } else if (dto.getOutState() == 4) {
            lySettle.setBackgroundResource(R.drawable.shape_eef6ff_3);
            tvSettle.setText("已上账");
            TextColorUtil.setTextColorById(context, R.color._2f73ff, tvSettle);
        }
        // A new listener is set on every bind, so the click carries this row's current dto even
        // when the view is recycled.
        rootView.setOnClickListener(new DetailClickListener(this, dto));
    }
}
