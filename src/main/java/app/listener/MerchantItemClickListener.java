/*
 * Opens UpdataMerchantActivity for a merchant list row, but only when the row's merchantType and
 * unionpayStatus are both 1. The row's MCC name and code, union alias name and prefix, and dmCode
 * go as string extras, so the target screen must read them under these exact keys.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.ui.activity.other.MerInfoChooseAdapter;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataMerchantActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.IntentBuilder;

public class MerchantItemClickListener extends BaseActivity.SingleClickListener {
    public final MerInfoChooseAdapter merchantActivity;
    public final MerInfoChooseList.DataDTO dataDto;

    public MerchantItemClickListener(MerInfoChooseAdapter activity, MerInfoChooseList.DataDTO item) {
        this.merchantActivity = activity;
        this.dataDto = item;
    }

    @Override
    public void onSingleClick(View view) {
        // Any other combination, for example merchantType 1 with unionpayStatus 0, makes the click
        // do nothing and shows no message.
        if (dataDto.getMerchantType() == 1 && dataDto.getUnionpayStatus() == 1) {
            // mContext is cast to Activity, so an adapter built with a non-Activity context throws
            // ClassCastException here.
            IntentBuilder builder = IntentBuilder.with((Activity) merchantActivity.mContext);
            builder.getExtras().putString("mermccName", dataDto.getMccName());
            builder.getExtras().putString("mcc", dataDto.getMcc());
            builder.getExtras().putString("unionAliasName", dataDto.getUnionAliasName());
            builder.getExtras().putString("unionAliasNamePrefix", dataDto.getUnionAliasNamePrefix());
            builder.getExtras().putString("dmCode", dataDto.getDmCode());
            builder.targetClass = UpdataMerchantActivity.class;
            builder.start();
        }
    }
}
