/*
 * Shows a paged, pull-to-refresh list of merchant messages and opens a detail screen when a row is
 * tapped. initData loads page one with a loading indicator. Pull-to-refresh resets pageNum to 1
 * and clears the list, while load-more increments pageNum; both then call requestMessages.
 * Responses handled in showResult under request code 100 append rows to the shared messages list,
 * decide whether more pages remain and rebind the list. onError undoes a failed page advance, so
 * pageNum and messages stay in step across refresh, load-more and failures.
 */
package com.obvetor.changshua.merchants.ui.activity.msgcenter;

import com.obvetor.changshua.merchants.model.ResponseData;
import io.reactivex.Observable;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi2;
import api.ObjectResponseConverter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter2.DelegateAdapter;
import app.holder.BaseViewHolder;
import mvp.BasePresenter;
import app.presenter.MessageCenterPresenter;
import app.presenter.LoadingGatedObserver;
import app.util.FormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

import app.request.GetRequest;
import api.GetRequestAdapter;
public class MessageCenterActivity extends BaseActivity implements ErrorResultView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * One-based page index read by requestMessages at call time. Load-more raises it before
     * requesting, refresh resets it to 1, and onError lowers it after a failed load-more.
     */
    public int pageNum = 1;
    public int pageSize =10;
    /**
     * Holds the rows of every page loaded so far. Each adapter is built over this same list, so
     * clearing it and notifying empties the visible list.
     */
    public List<GMessage.RowsDTO> messages = new ArrayList<>();
    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this,true,true);
        // The back action on the title bar closes the screen, and the right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {

            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(activity));

        // load the next page
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The increment happens before the request so that the request asks for the next page.
            pageNum++;
            requestMessages(false);
        });

        // reload from the first page
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            // Old rows are cleared and the adapter notified before requesting, so page-one rows
            // are not appended after stale rows.
            messages.clear();
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
            // Passes false so the observer is not asked to show a loading indicator, unlike the
            // first load in initData.
            requestMessages(false);
        });
    }

    @Override
    public void hideLoading() {
       dismissWaitingDialog();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void showToast(String toast) {
        showWaitingDialog(toast);
    }

    @Override
    public void showResult(int requestCode, String json) {
        switch (requestCode){
            case 100:
                 GMessage gMessage = JSON.parseObject(json,GMessage.class);
                messages.addAll(gMessage.getRows());
                // For example, with total 23 and pageSize 10, sizes 10 and 20 leave more to load,
                // and after page 3 the size is 23, so 23 <= 23 stops further load-more.
                boolean noMoreData = gMessage.getTotal() <= messages.size();
                refreshLayout.setNoMoreData(noMoreData);
                // The placeholder depends on the server's total, not on the local list size.
                noDataLin.setVisibility(gMessage.getTotal() ==0?View.VISIBLE: View.GONE);
                // The same handler serves both gestures, so both the refresh and the load-more are
                // ended.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A new adapter over the full messages list is set on every response, so rows from
                // all pages are bound again.
                recycler.setAdapter(new DelegateAdapter(activity,R.layout.item_message,messages) {
                    @Override
                    public void convert(BaseViewHolder holder, Object o, int position) {
                        GMessage.RowsDTO dto = (GMessage.RowsDTO) o;
                        holder.setText(R.id.name,dto.getTitle());
                        holder.setText(R.id.time, FormatUtils.formatDateTime(dto.getCreateTime()));
                        holder.setText(R.id.content,dto.getPopDetail());

                        // Each row's click opens the detail screen for that row's own dto.
                        holder.itemView.setOnClickListener(new MessageDetailClickListener(MessageCenterActivity.this, dto));
                    }
                });
                break;
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.s(activity, error);
        dismissWaitingDialog();
        // Only a failed load-more is undone. For example, if page 2 fails, pageNum returns to 1
        // and the next load-more asks for page 2 again. A failed refresh leaves pageNum at 1.
        if (pageNum > 1 && refreshLayout.isLoading()) {
            pageNum--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }


    @Override
    public BasePresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagecenter;
    }

    @Override
    public void initData() {
        requestMessages(true);
    }

    /**
     * Builds a GET to the message URL with the stored cookie header and the current pageNum and
     * pageSize. It adapts the request to an Observable, applies the scheduler and
     * result-unwrapping helpers, and hands results to a LoadingGatedObserver built from this
     * screen's presenter and the showLoading flag.
     */
    public final void requestMessages(boolean showLoading) {
        MessageCenterPresenter messageCenterPresenter = (MessageCenterPresenter) presenter;
        ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi2.urlMerchantsMessage)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new LoadingGatedObserver(messageCenterPresenter, showLoading));
    }

    @Override
    public void rightClick() {

    }
}
