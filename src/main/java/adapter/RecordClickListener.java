/*
 * Opens the earning details screen for one transaction record when its row is tapped. The intent
 * carries payType 0 and the record's transDetailId under id. The adapter's context is cast to
 * Activity to start the screen, so the adapter must be built with an Activity.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.model.RecordListModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class RecordClickListener extends BaseActivity.SingleClickListener {
    public final  RecordListAdapter adapter;
    public final RecordListModel.DataDTO dto;

    public RecordClickListener(RecordListAdapter recordListAdapter,RecordListModel.DataDTO dto) {

        this.adapter = recordListAdapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        IntentBuilder builder;
        builder = IntentBuilder.with((Activity) (adapter.context));
        builder.targetClass = EarningDetailsActivity.class;
        builder.getExtras().putInt("payType", 0);
        builder.getExtras().putString("id", dto.getTransDetailId());
        builder.start();
    }
}
