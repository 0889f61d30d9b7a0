/*
 * Loads pages of scan-code upload records from a merchant endpoint and shows them in a
 * pull-to-refresh list. initView points the list at records and attaches the refresh listeners,
 * and initData sends the first request. requestRecords posts pageNum, pageSize and the stored
 * dmCode. For request id 300, showResult replaces or extends records, toggles the empty view and
 * settles the refresh layout, while onError steps pageNum back during a load-more.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ObjectResponseConverter;
import api.MerchantApi2;
import api.PostRequestAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GScanCodeUpRecord;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.DictPresenter;
import app.presenter.LoadingJsonObserver;

import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.listener.ScanCodeRecordAdapter;
import app.listener.ScanRecordRefreshListener;

import mvp.BasePresenter;

import view.SimpleResultView;

import java.util.ArrayList;
import java.util.List;

import app.request.PostRequest;
public class ScanCodeUpRecordActivity extends BaseActivity implements SimpleResultView, TitlebarView.onViewClick {
    public static final int START_PAGE = 0;
    /**
     * One-based page index sent as pageNum in each request; onError lowers it by one when a
     * load-more fails.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    /**
     * The adapter receives this same list instance, so showResult changes it in place with clear
     * and addAll and then notifies the adapter instead of assigning a new list.
     */
    public List<GScanCodeUpRecord.RowsDTO> records = new ArrayList<>();
    /**
     * When false, showResult clears records before adding a page, so the response replaces the
     * list; when true, the page is appended.
     */
    public boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_record;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setOnViewClick(this);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(manager);
        refreshLayout.setEnableRefresh(true);
        recycler.setAdapter(new ScanCodeRecordAdapter(this,activity, R.layout.item_scanupcode_record, records));

        refreshLayout.setOnLoadMoreListener(new ScanRecordRefreshListener(this,START_PAGE));
        refreshLayout.setOnRefreshListener(new ScanRecordRefreshListener(this,START_PAGE + 1));

    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        // Shows the message in the waiting dialog rather than as a toast; hideLoading and onError
        // dismiss that dialog.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestId, String jsonStr) {

        switch (requestId) {
            case 300:
                // Only request id 300 is handled; any other id falls to default and changes
                // nothing.
                GScanCodeUpRecord recordObj = JSON.parseObject(jsonStr, GScanCodeUpRecord.class);
                List<GScanCodeUpRecord.RowsDTO> dataList = recordObj.getRows();
                //加载更多
                if (!loadingMore) {
                    records.clear();
                }
                // Example with total 25 and pageSize 10: after the first page records holds 10, so
                // 25 <= 10 is false and load-more stays enabled; after the third appended page it
                // holds 25, and setNoMoreData(true) stops further loading.
                records.addAll(dataList);
                // The empty view follows the server total rather than the list size.
                noDataLin.setVisibility((recordObj.getTotal() == 0) ? View.VISIBLE : View.GONE);
                if (recycler != null && recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
                // finish the pending refresh and load-more
                refreshLayout.finishRefresh();
                // Both finish calls run whatever action was pending, so neither the refresh nor
                // the load-more indicator is left spinning.
                refreshLayout.finishLoadMore();

                // no more pages once every record is loaded
                refreshLayout.setNoMoreData((recordObj.getTotal() <= records.size()));

                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        ShortToast.showToast(activity, errorMsg);
        dismissWaitingDialog();
        // isLoading reports a pending load-more, so a failed pull-to-refresh leaves pageNum
        // unchanged.
        if (refreshLayout.isLoading()) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return new DictPresenter();
    }

    @Override
    public void initData() {
        requestRecords();
    }

    /**
     * Each call reads pageNum at that moment, so callers must set the page before calling.
     */
    public final void requestRecords() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        // dmCode here and the cookie header below are read from PrefsHelper on every call, so they
        // reflect the values stored at request time.
        jsonObject.put("dmCode", PrefsHelper.getString("dmCode"));
        // The cast relies on createPresenter having supplied a DictPresenter.
        DictPresenter dictPresenter = (DictPresenter) this.presenter;
        String json = JSON.toJSONString(jsonObject);
        String url = MerchantApi2.SCAN_CODE_UP_RECORD;
        // post the page query with the stored session cookie
        PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).headers("cookie", PrefsHelper.getString("cookie"))).upJson(json))
                .converter(new ObjectResponseConverter())).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new LoadingJsonObserver(dictPresenter));
    }
}
