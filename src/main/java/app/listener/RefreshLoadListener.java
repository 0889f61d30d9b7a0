/*
 * Drives paging of the merchant list on the collection-withdrawal screen from a smart refresh
 * layout. A refresh resets to page 1 and clears isLoadMore; a load-more sets isLoadMore and moves
 * one page on. Both then request that page from the merchant-list presenter, using the activity's
 * page size and dmCode.
 */
package app.listener;

import app.presenter.MerchantListPresenter;
import com.obvetor.changshua.merchants.ui.activity.other.CollectionWithdrawalActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshLoadListener implements OnLoadMoreListener, OnRefreshListener {
    public final CollectionWithdrawalActivity activity;

    @Override
    public void onLoadMore(RefreshLayout loadMoreEvent) {
        activity.isLoadMore = true;
        // The page is incremented before the fetch; with page 1 shown, the first load-more
        // requests page 2.
        activity.page++;
        ((MerchantListPresenter) activity.presenter).fetchMerchants(activity.page,activity.pageSize,activity.dmCode);

    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        activity.isLoadMore = false;
        activity.page = 1;
        ((MerchantListPresenter) activity.presenter).fetchMerchants(activity.page,activity.pageSize,activity.dmCode);//请求数据

    }

    /**
     * The variant argument is not stored.
     */
    public RefreshLoadListener(CollectionWithdrawalActivity activity, int variant) {
        this.activity = activity;
    }
}
