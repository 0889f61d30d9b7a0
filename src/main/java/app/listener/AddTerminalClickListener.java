/*
 * Opens the add-terminal screen for the merchant row this listener was built for, passing that
 * row's dmCode and merchantType as extras. It extends BaseActivity.SingleClickListener, so its
 * work is done in onSingleClick rather than onClick.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.ui.activity.other.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerInfoChooseAdapter;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.IntentBuilder;

public class AddTerminalClickListener extends BaseActivity.SingleClickListener {
    public final MerInfoChooseAdapter merchantActivity;
    public final MerInfoChooseList.DataDTO dataDto;

    public AddTerminalClickListener(MerInfoChooseAdapter activity, MerInfoChooseList.DataDTO data) {
        this.merchantActivity = activity;
        this.dataDto = data;
    }

    @Override
    public void onSingleClick(View view) {
        // The adapter's mContext is cast to Activity, so the adapter must be built with an
        // Activity context or this cast throws ClassCastException.
        IntentBuilder builder = IntentBuilder.with((Activity) merchantActivity.mContext);
        builder.targetClass = AddTerminalActivity.class;
        builder.getExtras().putString("dmCode", dataDto.getDmCode());
        builder.getExtras().putInt("merchantType", dataDto.getMerchantType());
        builder.start();
    }
}
