/*
 * Ties the consolidated-list activity to its adapter's item action interface; it overrides
 * nothing, so only that interface's default behaviour applies.
 */
package app.listener;

import app.recycler.ConsolidatedAdapter;
import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedListActivity;

public class ConsolidatedListCallback implements ConsolidatedAdapter.ItemActionListener {
    public final ConsolidatedListActivity activity;

    public ConsolidatedListCallback(ConsolidatedListActivity activity) {
        this.activity = activity;
    }
}
