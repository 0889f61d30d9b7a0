/*
 * Opens FrozenDetailsActivity for the tapped freeze record, putting the row's audit id in the
 * extras under the key "auditId".
 */
package adapter;

import android.app.Activity;
import android.view.View;

import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.model.FreezeListModel;
import com.obvetor.changshua.merchants.ui.activity.other.FrozenDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class FrozenRecordClickListener extends BaseActivity.SingleClickListener {
    public final FreezeListAdapter adapter;
    public final FreezeListModel.RowsDTO rowDto;

    public FrozenRecordClickListener(FreezeListAdapter adapter, FreezeListModel.RowsDTO rowDto) {
        super();
        this.adapter = adapter;
        this.rowDto = rowDto;
    }

    @Override
    public void onSingleClick(View v) {
        // Casting the adapter's context to Activity throws ClassCastException if the adapter was
        // built with a non-Activity context.
        IntentBuilder builder = IntentBuilder.with((Activity) adapter.context);
        builder.targetClass = FrozenDetailsActivity.class;
        String auditId = rowDto.getAuditId();
        builder.getExtras().putString("auditId", auditId);
        builder.start();
    }
}
