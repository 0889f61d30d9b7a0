/*
 * Opens EarningDetailsActivity for one frozen-transaction entry, passing its detailId under the
 * extra key "id". adapter.context is cast to Activity for IntentBuilder.with, so the adapter must
 * have been built with an Activity context or the cast fails on click.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.model.FrozenTransDTO;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class DetailClickListener extends BaseActivity.SingleClickListener {

    public final FrozenTransAdapter adapter;
    public final FrozenTransDTO.DataDTO dto;

    public DetailClickListener(FrozenTransAdapter adapter, FrozenTransDTO.DataDTO dto) {
        super();
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View view) {
        IntentBuilder builder = IntentBuilder.with((Activity) adapter.context);
        builder.targetClass = EarningDetailsActivity.class;
        String detailId = dto.getDetailId();
        builder.getExtras().putString("id", detailId);
        builder.start();
    }
}
