/*
 * Opens ActiveRedWalletActivity when a history row is clicked, using the adapter's activity as the
 * launching context. It passes no extras and ignores the clicked view, so every row opens the same
 * screen.
 */
package app.wallet2;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.util.IntentBuilder;

public class HistoryItemClickListener extends BaseActivity.SingleClickListener {
    public final ActiveHistoryAdapter adapter;

    public HistoryItemClickListener(ActiveHistoryAdapter activeHistoryAdapter) {
        this.adapter = activeHistoryAdapter;
    }

    @Override
    public void onSingleClick(View view) {
        IntentBuilder intentBuilder = IntentBuilder.with(this.adapter.activity.activity);
        intentBuilder.targetClass = ActiveRedWalletActivity.class;
        intentBuilder.start();
    }
}
