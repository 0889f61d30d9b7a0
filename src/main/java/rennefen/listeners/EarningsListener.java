package rennefen.listeners;

import app.util.IntentBuilder;
import app.util.Logger;
import app.presenter3.TranPagePresenter;
import app.viewholder.CachedViewHolder;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.EarningsQBFragment;

import grouped.GroupedAdapter;

import refreshlayout.RefreshEvent;

import refreshlistener.LoadMoreCallback;
import refreshlistener.RefreshCallback;

/**
 * 收益列表回调
 */
public final class EarningsListener implements RefreshCallback, LoadMoreCallback , GroupedAdapter.OnChildClickListener {

    public final EarningsQBFragment fragment;

    @Override
    public void onLoadMore(RefreshEvent e) {
        fragment.loadMore=true;
        fragment.pageNum = fragment.pageNum + 1;
        fragment.postTranPage.setPageNum(fragment.pageNum);
        ((TranPagePresenter) fragment.presenter).queryTranPage(fragment.postTranPage,false);
    }

    @Override
    public void onRefresh(RefreshEvent e) {
        fragment.refreshData();
    }


    @Override
    public void onChildClick(GroupedAdapter adapter, CachedViewHolder viewHolder, int groupPosition, int childPosition) {
        Logger.logDebug("??="+groupPosition + "   "+ childPosition);
        IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
        builder.targetClass = EarningDetailsQBActivity.class;
        com.luck.picture.lib.c_2.a(builder, "id",
                ((EarningModel) fragment.groups.get(groupPosition).getChildren().get(childPosition)).getId());
    }

    public EarningsListener(EarningsQBFragment fragment, int type) {
        this.fragment = fragment;
    }



}
