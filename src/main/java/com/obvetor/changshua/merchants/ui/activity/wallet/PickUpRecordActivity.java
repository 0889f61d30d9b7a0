/*
 * Shows the list of unfreeze records together with a total amount passed in by the caller.
 * initView sets up the list over the shared rows collection and fires the first request.
 * requestRecords fetches one page through ApiService and hands the response to an
 * UnfreezeListObserver built on the WalletPresenter. Results come back through the ErrorResultView
 * callbacks: showResult appends the parsed rows and refreshes the adapter, while hideLoading or
 * onError close the dialog and stop the refresh animation.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.ApiService;

import app.listener.ListenerDispatcher;
import app.wallet.UnfreezeListObserver;
import app.wallet.WalletPresenter;
import app.wallet2.PickUpRecordAdapter;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

public class PickUpRecordActivity extends BaseActivity implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * Backing list shared with the adapter. showResult only appends to it, and the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    public List<GUnFreezeListModel.RowsDTO> rows=new ArrayList<>();
    /**
     * Page request parameters. Nothing here changes pageNum, so each request asks for page 1 with
     * 10 rows.
     */
    public int pageNum=1,pageSize=10;
    @BindView(R.id.tv_unfreezeTotalAmount)
    public IconFontTextView tv_unfreezeTotalAmount;
    public String unfreezeTotalAmount;

    @Override
    public BasePresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickuprecord;
    }
    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        unfreezeTotalAmount=getIntent().getStringExtra("unfreezeTotalAmount");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {finish();}
            @Override
            public void rightClick() {}
        });
        tv_unfreezeTotalAmount.setText(unfreezeTotalAmount);
        //刷新配置
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        //数据初始化
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new PickUpRecordAdapter(this,activity,R.layout.item_pickuprecord,rows));
        //接口请求
        requestRecords(true);
    }
    public final void requestRecords(boolean reLoad) {
        // The cast relies on createPresenter returning a WalletPresenter.
        WalletPresenter walletPresenter = (WalletPresenter) presenter;
        // Network work runs off the main thread via io_main, and the result passes through
        // handleResult before the observer gets it. reLoad is only passed on to the observer.
        ApiService.getUnFreezeList(pageNum,pageSize).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new UnfreezeListObserver(walletPresenter,reLoad));
    }
    /**
     * Ends both the refresh and the load-more animations, along with the waiting dialog.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    /**
     * Shows the waiting dialog labelled with tag; hideLoading and onError dismiss it.
     */
    @Override
    public void showToast(String tag) {
        showWaitingDialog(tag);
    }
    @Override
    public void showResult(int type, String object) {
        // 106: unfreeze list result
        if (type== 106){
            GUnFreezeListModel model= JSON.parseObject(object, GUnFreezeListModel.class);
            rows.addAll(model.getRows());
            // Example: with total 25 and 10 rows received, rows holds 10, so 25 <= 10 is false and
            // more data stays flagged. With total 0, the empty view is shown and no more data is
            // marked.
            noDataLin.setVisibility(model.getTotal()==0?View.VISIBLE:View.GONE);
            refreshLayout.setNoMoreData(model.getTotal()<=rows.size());
            recycler.getAdapter().notifyDataSetChanged();
        }
    }
    @Override
    public void onError(String tag) {
        ShortToast.showToast(activity,tag);
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
    }
}
