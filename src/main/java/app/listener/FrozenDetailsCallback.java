/*
 * Holds the FrozenDetailsActivity as a FrozenRecordAdapter callback and declares no methods, so
 * any FrozenCallback methods it has come from the interface itself.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.FrozenDetailsActivity;
import adapter.FrozenRecordAdapter;

public class FrozenDetailsCallback implements FrozenRecordAdapter.FrozenCallback {
    public final FrozenDetailsActivity activity;
    public FrozenDetailsCallback(FrozenDetailsActivity activity) {this.activity = activity;}

}
