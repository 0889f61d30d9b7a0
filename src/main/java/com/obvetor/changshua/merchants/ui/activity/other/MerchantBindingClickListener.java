/*
 * Handles a tap on a merchant row. Only when that merchant's status is 9 does it build and show a
 * non-cancelable, centered dialog on MerchantManagementActivity asking for the merchant info to be
 * revised. The dialog text embeds the merchant's remark. The OK button hands dmCode and merchant
 * type to ClickDispatcher, and the cancel view gets a MerchantDismissClickListener. A tap on a row
 * with any other status has no effect.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import app.picker.ClickDispatcher;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppender;
import app.holder.BaseViewHolder;
import app.listener.MerchantDismissClickListener;

/**
 * 审核关闭时弹窗提示修改
 */
public class MerchantBindingClickListener extends BaseActivity.SingleClickListener {
    public final MerInfoChooseAdapter adapter;
    public final BaseViewHolder holder;

    public MerchantBindingClickListener(MerInfoChooseAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        if (adapter.listener != null) {
            // The row is read from merchantList by the holder's current position. That list must
            // match the adapter; a position of -1 (no row) is ignored.
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            MerchantManagementItemListener listener = (MerchantManagementItemListener) adapter.listener;
            // Status 9 is the only value that opens the dialog. Every other status falls through
            // without doing anything.
            if(listener.activity.merchantList.get(position).getStatus()==9){
                MerchantManagementActivity activity=listener.activity;
                String remark= activity.merchantList.get(position).getRemark();
                String dmCode=listener.activity.merchantList.get(position).getDmCode();
                int anInt=listener.activity.merchantList.get(position).getMerchantType();
                // The new Dialog is stored in activity.dialog, replacing any earlier reference
                // held there.
                activity.dialog=new Dialog(activity, R.style.DialogTheme);
                View view= View.inflate(activity,R.layout.dialog_binging,null);
                activity.dialog.setContentView(view);
                // With cancel disabled, the back key and outside taps do not close the dialog.
                activity.dialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(activity.dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // tx_rule and the buttons are looked up in the view passed to setContentView, so
                // they belong to this dialog.
                activity.dialog.show();
                TextView tx_rule=view.findViewById(R.id.tx_rule);
                String isHull;
                // TextUtils.isEmpty covers both null and empty, so a missing remark shows as '-'
                // in the parentheses rather than as nothing.
                if (TextUtils.isEmpty(remark)){
                    isHull="-";
                }else {
                    isHull=remark;
                }
                TextAppender.appendAndSetText(new StringBuilder("您的商户信息审核关闭("), isHull, "),请立即修改。", tx_rule);
                TextView tx_no_binding=view.findViewById(R.id.tv_cancel);

                TextView tv_ok=view.findViewById(R.id.tv_ok);
                tv_ok.setText("立即修改");
                // OK carries this row's dmCode and merchant type into ClickDispatcher. The cancel
                // view gets MerchantDismissClickListener with the activity and 2.
                tv_ok.setOnClickListener(new ClickDispatcher(activity,dmCode,anInt));
                tx_no_binding.setOnClickListener(new MerchantDismissClickListener(activity,2));
            }

        }
    }

}
