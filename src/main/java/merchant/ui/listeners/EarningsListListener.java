package merchant.ui.listeners;

import app.util.IntentBuilder;
import app.util.Logger;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.app.presenter.EarningsPresenter;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;

/**
 * Refresh, load-more and child-click handler for the earnings list. The type constructor argument
 * is not stored.
 */
public final class EarningsListListener implements
        l5.f_2,
        l5.e_2,
        d3.a_2.h_2 {
    public final EarningsFragment earningsFragment;

    public EarningsListListener(EarningsFragment earningsFragment, int type) {
        this.earningsFragment = earningsFragment;
    }

    // 下拉刷新
    @Override
    public void b(j5.f_2 layout) {
        int type = EarningsFragment.defaultValue;
        earningsFragment.reloadList();
    }

    // 上拉加载下一页
    @Override
    public void a(j5.f_2 layout) {
        EarningsFragment fragment = earningsFragment;
        fragment.loadingMore = true;
        // The page number goes up before the request, e.g. 1 becomes 2, and is written into
        // postPage for the presenter.
        int pageNum = ++fragment.pageNum;
        fragment.postPage.setPageNum(pageNum);
        ((EarningsPresenter) fragment.presenter).loadPage(fragment.postPage, false);
    }

    // 点击子项进入收益详情
    @Override
    public void c(d3.a_2 adapter, e3.a_2 holder, final int groupPosition, final int childPosition) {
        EarningsFragment fragment = earningsFragment;
        int type = EarningsFragment.defaultValue;
        Logger.logDebug("??="+groupPosition + "   "+childPosition);
        IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
        builder.targetClass = EarningDetailsActivity.class;
        // Both indexes must exist, or get throws IndexOutOfBoundsException. The child must be an
        // EarningModel, and its id goes under "id".
        com.luck.picture.lib.c_2.a(builder, "id", ((EarningModel) fragment.groups.get(groupPosition).getChildren().get(childPosition)).getId());

    }

}
