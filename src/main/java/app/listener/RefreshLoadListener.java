package app.listener;

import app.presenter.MerchantListPresenter;
import com.obvetor.changshua.merchants.ui.activity.other.CollectionWithdrawalActivity;
import refreshlayout.RefreshEvent;
import refreshlistener.LoadMoreCallback;
import refreshlistener.RefreshCallback;

/**
 * Drives paging for the merchant list from both pull-to-refresh and load-more.
 */
public final class RefreshLoadListener implements LoadMoreCallback, RefreshCallback {
    public final CollectionWithdrawalActivity activity;

    @Override
    public void onLoadMore(RefreshEvent loadMoreEvent) {
        // isLoadMore is set before the request is made. page is incremented before the fetch, so
        // the next page is requested.
        activity.isLoadMore = true;
        activity.page++;
        ((MerchantListPresenter) activity.presenter).fetchMerchants(activity.page,activity.pageSize,activity.dmCode);

    }

    @Override
    public void onRefresh(RefreshEvent refreshEvent) {
        // A refresh always restarts from page 1 with isLoadMore false.
        activity.isLoadMore = false;
        activity.page = 1;
        ((MerchantListPresenter) activity.presenter).fetchMerchants(activity.page,activity.pageSize,activity.dmCode);//请求数据

    }

    public RefreshLoadListener(CollectionWithdrawalActivity activity, int variant) {
        this.activity = activity;
    }
}
