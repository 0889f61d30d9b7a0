/*
 * Connects the earnings list's pull-to-refresh, load-more and row clicks to the earnings fragment.
 * Load-more moves the fragment to the next page, copies that page number into the shared
 * postTranPage request, and asks the presenter to query it. Refresh hands off to the fragment's
 * refreshData. A child click opens the detail screen for the tapped earning. All paging state
 * lives on the fragment, and this listener changes it directly.
 */
package rennefen.listeners;

import app.util.IntentBuilder;
import app.util.Logger;
import app.presenter3.TranPagePresenter;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.EarningsQBFragment;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import app.viewholder.CachedViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 收益列表回调
 */
public final class EarningsListener implements OnRefreshListener, OnLoadMoreListener , GroupedRecyclerViewAdapter.OnChildClickListener {

    public final EarningsQBFragment fragment;

    @Override
    public void onLoadMore(RefreshLayout e) {
        // Marks the request as a load-more rather than a refresh, then moves to the next page:
        // pageNum 1 becomes 2, and postTranPage then asks for page 2.
        fragment.loadMore=true;
        fragment.pageNum = fragment.pageNum + 1;
        fragment.postTranPage.setPageNum(fragment.pageNum);
        ((TranPagePresenter) fragment.presenter).queryTranPage(fragment.postTranPage,false);
    }

    @Override
    public void onRefresh(RefreshLayout e) {
        fragment.refreshData();
    }


    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, CachedViewHolder viewHolder, int groupPosition, int childPosition) {
        Logger.logDebug("??="+groupPosition + "   "+ childPosition);
        // The id extra comes from the child at childPosition inside the group at groupPosition,
        // and that child must be an EarningModel or the cast fails.
        IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
        builder.targetClass = EarningDetailsQBActivity.class;
        builder.getExtras().putString("id",
                ((EarningModel) fragment.groups.get(groupPosition).getChildren().get(childPosition)).getId());
        builder.start();
    }

    public EarningsListener(EarningsQBFragment fragment, int type) {
        this.fragment = fragment;
    }



}
