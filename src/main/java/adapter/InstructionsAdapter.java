/*
 * Binds one GTradingCardInstructions per row through DelegateAdapter's convert, writing the bank
 * name and four labelled limit amounts.
 */
package adapter;

import android.content.Context;

import com.obvetor.changshua.merchants.model.GTradingCardInstructions;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.TradingCardInstructionsActivity;
import com.obvetor.linkage.merchants.R;

import java.util.List;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;

/**
 * The trading-card limits of TradingCardInstructionsActivity, one row per bank: the single,
 * daily and monthly limits and what is left of this month's limit.
 */
public class InstructionsAdapter extends DelegateAdapter<GTradingCardInstructions> {

    /**
     * Kept for the screen that owns the list; convert does not read it.
     */
    public final TradingCardInstructionsActivity activity;

    public InstructionsAdapter(TradingCardInstructionsActivity activity, Context context, int layoutId, List<GTradingCardInstructions> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, GTradingCardInstructions item, int position) {
        holder.setText(R.id.bankName, item.getBankName());
        // Each amount is concatenated exactly as the getter returns it, between a Chinese label
        // and the yuan unit, with no number formatting applied.
        holder.setText(R.id.numLimit, "单笔限额：" + item.getWhiteNumLimitAmt() + "元");
        holder.setText(R.id.dayLimit, "单日限额：" + item.getWhiteDayLimitAmt() + "元");
        holder.setText(R.id.monthLimit, "单月限额：" + item.getWhiteMonthLimitAmt() + "元");
        holder.setText(R.id.monthRemaining, "当月剩余额度：" + item.getWhiteMonthRemainingAmt() + "元");
    }
}
