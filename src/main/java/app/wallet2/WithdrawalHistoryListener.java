/*
 * Handles paging and row clicks for the withdrawal history list. Load-more and refresh set the
 * isLoadMore flag and the page, then ask the presenter for the next page or for page 1. A row
 * click opens the details screen with that row passed as the "data" extra. The constructor's int
 * argument is not stored.
 */
package app.wallet2;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalHistoryDetailsActivity;

import app.util.IntentBuilder;
import app.wallet.WithdrawalPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

public final class WithdrawalHistoryListener implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    public final WithdrawalHistoryActivity activity;

    public WithdrawalHistoryListener(WithdrawalHistoryActivity withdrawalHistoryActivity, int i) {
        this.activity = withdrawalHistoryActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshEvent) {
        this.activity.isLoadMore = true;
        // pageNum is advanced before the request, so the first load-more after a refresh asks for
        // page 2. Refresh sets it back to 1.
        int page = ++this.activity.pageNum;
        ((WithdrawalPresenter) this.activity.presenter).loadWithdrawals(page, this.activity.pageSize, false);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshEvent) {
        this.activity.isLoadMore = false;
        this.activity.pageNum = 1;
        ((WithdrawalPresenter) this.activity.presenter).loadWithdrawals(1, this.activity.pageSize, false);
    }

    @Override // com.luck.picture.lib.listener.OnItemClickListener
    public void onItemClick(View view, int position) {
        IntentBuilder intentBuilder = IntentBuilder.with(this.activity.activity);
        intentBuilder.targetClass = WithdrawalHistoryDetailsActivity.class;
        // position indexes activity.rows directly, so that list must match the items shown. The
        // row is passed on as a Serializable.
        Serializable serializable = this.activity.rows.get(position);
        intentBuilder.getExtras().putSerializable("data", serializable);
        intentBuilder.start();
    }
}
