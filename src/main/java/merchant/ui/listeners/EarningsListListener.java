/*
 * Connects the earnings list in EarningsFragment to pull-to-refresh, paging and item taps. Refresh
 * defers to the fragment's reloadList. Load-more advances the fragment's pageNum and asks
 * EarningsPresenter for that page. A child tap opens EarningDetailsActivity with the tapped
 * EarningModel's id. All paging state lives in the fragment; this listener keeps none.
 */
package merchant.ui.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import app.viewholder.CachedViewHolder;

import app.util.IntentBuilder;
import app.util.Logger;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import presenter.EarningsPresenter;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;

public final class EarningsListListener implements
        OnRefreshListener,
        OnLoadMoreListener,
        GroupedRecyclerViewAdapter.OnChildClickListener {
    public final EarningsFragment earningsFragment;

    /**
     * The type argument is ignored.
     */
    public EarningsListListener(EarningsFragment earningsFragment, int type) {
        this.earningsFragment = earningsFragment;
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout layout) {
        earningsFragment.reloadList();
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore(RefreshLayout layout) {
        earningsFragment.loadingMore = true;
        // The pre-increment both stores and returns the next page: pageNum 1 becomes 2 and page 2
        // is requested, and postPage is updated before loadPage reads it.
        int pageNum = ++earningsFragment.pageNum;
        earningsFragment.postPage.setPageNum(pageNum);
        ((EarningsPresenter) earningsFragment.presenter).loadPage(earningsFragment.postPage, false);
    }

    // 点击子项进入收益详情
    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, CachedViewHolder holder, final int groupPosition, final int childPosition) {
        Logger.logDebug("??="+groupPosition + "   "+childPosition);
        IntentBuilder builder = IntentBuilder.with(earningsFragment.getActivity());
        builder.targetClass = EarningDetailsActivity.class;
        // groupPosition indexes the fragment's groups and childPosition indexes that group's
        // children; the child is cast to EarningModel, so any other child type throws
        // ClassCastException.
        builder.getExtras().putString("id", ((EarningModel) earningsFragment.groups.get(groupPosition).getChildren().get(childPosition)).getId());
        builder.start();

    }

}
