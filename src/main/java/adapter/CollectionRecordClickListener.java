/*
 * Opens the withdrawal details screen for one collection record when its row is tapped, passing
 * the record's serial number under the key serialNo. The adapter's context is cast to Activity to
 * start the screen, so the adapter must be built with an Activity.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.model.CollectionModel;
import com.obvetor.changshua.merchants.ui.activity.other.WithdrawalDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class CollectionRecordClickListener extends BaseActivity.SingleClickListener {
    public final CollectionAdapter adapter;
    public final CollectionModel.RowsDTO dto;

    public CollectionRecordClickListener(CollectionAdapter collectionAdapter, CollectionModel.RowsDTO dto) {
        this.adapter = collectionAdapter;
        this.dto = dto;
    }
    @Override
    public void onSingleClick(View v) {
        IntentBuilder builder;
        builder = IntentBuilder.with((Activity) (adapter.context));
        builder.targetClass = WithdrawalDetailsActivity.class;
        builder.getExtras().putString("serialNo", dto.getSerialNo());
        builder.start();
    }
}
