/*
 * Opens the earning details screen for one unclaimed voucher when its claim control is tapped.
 * Only the voucher's transDetailId is passed, under id, with no payType extra. The adapter's
 * context is cast to Activity to start the screen.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.model.UnclaimedModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class UnclaimedClickListener extends BaseActivity.SingleClickListener {
    public final UnclaimedVoucherAdapter adapter;
    public final UnclaimedModel.DataDTO.RowsDTO dto;

    public UnclaimedClickListener(UnclaimedVoucherAdapter unclaimedVoucherAdapter,  UnclaimedModel.DataDTO.RowsDTO dto) {
        this.adapter = unclaimedVoucherAdapter;
        this.dto = dto;
    }
    @Override
    public void onSingleClick(View v) {
        IntentBuilder builder;
        builder = IntentBuilder.with((Activity) adapter.context);
        builder.targetClass = EarningDetailsActivity.class;

        builder.getExtras().putString("id", dto.getTransDetailId());

        builder.start();

    }
}
