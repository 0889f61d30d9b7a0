/*
 * Opens the detail screen for a tapped collection row. operType 0 starts EarningDetailsActivity
 * with the transaction detail id under "id". operType 1 starts WithdrawalDetailsActivity with the
 * serial number under "serialNo". Any other value does nothing, and the launching Activity is the
 * adapter's mContext.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.CollectionDetailsModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.WithdrawalDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.IntentBuilder;

public class CollectionDetailsClickListener extends BaseActivity.SingleClickListener {

    public final CollectionDetailsModel.RowsDTO item;
    public final CollectionDetailsAdapter adapter;

    public CollectionDetailsClickListener(CollectionDetailsAdapter adapter, CollectionDetailsModel.RowsDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onSingleClick(View v) {
        if (item.getOperType() == 0) {
            // Throws ClassCastException unless the adapter was created with an Activity context.
            IntentBuilder builder = IntentBuilder.with((Activity) adapter.mContext);
            builder.targetClass = EarningDetailsActivity.class;
            builder.getExtras().putString("id", item.getTransDetailId());
            builder.start();
        }
        else if (item.getOperType() == 1) {
            IntentBuilder builder = IntentBuilder.with((Activity) adapter.mContext);
            builder.targetClass = WithdrawalDetailsActivity.class;
            builder.getExtras().putString("serialNo", item.getSerialNo());
            builder.start();
        }
    }
}
