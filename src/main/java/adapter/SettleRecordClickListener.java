/*
 * Opens RecordListActivity for a tapped settlement row. The row's whole RowsDTO goes into the
 * extras as a Serializable under "item", and the launching Activity is the adapter's mContext.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.SettleRecordModel;
import com.obvetor.changshua.merchants.ui.activity.other.RecordListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.IntentBuilder;

public class SettleRecordClickListener extends BaseActivity.SingleClickListener {

    public final SettleRecordModel.RowsDTO item;
    public final SettleRecordAdapter adapter;

    public SettleRecordClickListener(SettleRecordAdapter adapter, SettleRecordModel.RowsDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onSingleClick(View v) {
        // The adapter must have been built with an Activity context, otherwise this cast throws
        // ClassCastException.
        IntentBuilder builder = IntentBuilder.with((Activity) adapter.mContext);
        builder.targetClass = RecordListActivity.class;
        builder.getExtras().putSerializable("item", item);
        builder.start();
    }
}
