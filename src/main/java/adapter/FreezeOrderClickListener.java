/*
 * Handles the freeze row's action button. It records the row's audit id and issue remark on the
 * hosting FreezeOrderActivity. It then requests the frozen audit for that id and subscribes a
 * PagedListObserver built on the activity's presenter.
 */
package adapter;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.FreezeListModel;
import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import api.MerchantApi2;
import app.presenter.PagedListObserver;
import app.presenter.PagedListPresenter;

import java.util.Objects;

public class FreezeOrderClickListener extends BaseActivity.SingleClickListener {
    public final FreezeListAdapter adapter;
    public final FreezeListModel.RowsDTO rowDto;

    public FreezeOrderClickListener(FreezeListAdapter adapter, FreezeListModel.RowsDTO rowDto) {
        super();
        this.adapter = adapter;
        this.rowDto = rowDto;
    }

    @Override
    public void onSingleClick(View v) {
        // Without an orderListener the click does nothing. The adapter's context must be the
        // FreezeOrderActivity that created it, or the cast below throws ClassCastException.
        FreezeListAdapter.FreezeOrderListener orderListener = adapter.orderListener;
        if (orderListener != null) {
            String auditId = rowDto.getAuditId();
            String issueRemark = rowDto.getIssueRemark();
            // 记录所选冻结单并通过页面的 presenter 发起请求
            FreezeOrderActivity activity = (FreezeOrderActivity) adapter.context;
            // Both fields are set before the request is issued, so they are already in place when
            // a result reaches the presenter.
            activity.auditId = auditId;
            activity.remark = issueRemark;
            PagedListPresenter presenter = (PagedListPresenter) activity.presenter;
            // A null presenter throws NullPointerException here, before any request is sent.
            Objects.requireNonNull(presenter);
            MerchantApi2.getFrozenAudit(auditId).compose(RxSchedulersHelper.io_main()).subscribe(new PagedListObserver(presenter));
        }
    }
}
