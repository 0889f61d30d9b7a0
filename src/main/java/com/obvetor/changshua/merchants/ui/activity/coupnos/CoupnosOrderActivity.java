/*
 * Lets the user drag usable vouchers into a new order and saves it. initView registers on the
 * default EventBus, attaches a drag helper to the list, and issues one GET whose page size is the
 * total passed in the Intent, so all usable vouchers load in a single page. The loaded rows are
 * appended in showCoupnos. A "moveEnd" message sends the ids in current row order as a POST, and
 * showResponse reports the outcome and broadcasts a refresh string. onDestroy unregisters from the
 * bus.
 */
package com.obvetor.changshua.merchants.ui.activity.coupnos;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.CouponsModelResponseConverter;
import api.RawResponseConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;

import app.presenter.CouponLoadObserver;
import app.presenter.CouponOrderPresenter;
import app.presenter.SettingsObserver;
import app.request.GetRequest;
import app.request.PostRequest;
import app.touch.ItemTouchCallback;
import app.util.Logger;
import app.util.PrefsHelper;
import util.ShortToast;

import adapter.CouponBalanceAdapter;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import listener.ItemClickListeners;

import mvp.BasePresenter;


import view.CoupnosView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CoupnosOrderActivity extends BaseActivity implements CoupnosView {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public CouponBalanceAdapter adapter;
    /**
     * The number of usable vouchers, read from the Intent with 10 as the default; it serves as
     * both the request page size and the no-more-data threshold.
     */
    public int total;
    public int pageNo = 1;
    public static final int DEFAULT_COUNT = 0;
    /**
     * Adapter data: dragging reorders it in place, and the save request reads ids from it in that
     * order.
     */
    public List<GCoupnosModel.RowsDTO> rows = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new CouponOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copunosorder;
    }

    @Override
    public void showCoupnos(GCoupnosModel model) {
        // Appends to the existing rows; the no-data view shows only when the list is still empty
        // afterwards.
        rows.addAll(model.getRows());
        noDataLin.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // With total 10 and 10 rows loaded, 10 <= 10 marks no more data, though load-more is
        // already disabled.
        refreshLayout.setNoMoreData(total <= rows.size());
    }

    /**
     * Runs on the main thread for every String posted on the default bus while registered; only
     * "moveEnd" does anything, so the "reflashCoupnos" this class posts itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Sent once a drag ends. rows (the adapter's data) is in displayed order at that point, so
        // the ids are read in that order.
        if (message.equals("moveEnd")) {
            Logger.logDebug("移动结束" + new Gson().toJson(rows));
            List<Object> list = new ArrayList<>();
            // Ids follow list order: rows with ids a, b, c dragged to c, a, b produce the body
            // ["c","a","b"], with Gson writing each id by its own type.
            for (int i = 0; i < rows.size(); i++) {
                list.add(rows.get(i).getId());
            }
            CouponOrderPresenter orderPresenter = (CouponOrderPresenter) presenter;
            String json = new Gson().toJson(list);
            // Submit the new voucher order as a JSON array of ids
            PostRequestAdapter.adaptRequest(1,
                    (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>("https://mapi.payhost.example/mapi/merchant/mer/merchant/card/voucher/deduction/order")
                            .headers("cookie", PrefsHelper.getString("cookie"))).upJson(json)).converter(new RawResponseConverter()))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new SettingsObserver(orderPresenter));
        }
    }


    @Override
    public void showResponse(ResponseData data) {
        // Code 1 counts as success; any other code shows the server's message.
        if (data.getCode() == 1) {
            ShortToast.showToast(App.appContext, "排序修改成功");
            // Posted so that subscribers to this string can react to the saved order.
            EventBus.getDefault().post("reflashCoupnos");
        } else {
            ShortToast.showToast(App.appContext, data.getMessage());
        }
    }

    @Override
    public void showCoupnosTip(String tip) {
        ShortToast.showToast(App.appContext, tip);
    }

    @Override
    public void initView() {
        // Registered before any request so that moveEnd is received; onDestroy balances it with
        // unregister.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Both pull gestures are off because the list is one full page used only for reordering.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new CouponBalanceAdapter(this, R.layout.item_copunosorder, rows);
        adapter.setOnItemClickListener(ItemClickListeners.ORDER_ITEM);
        recycler.setAdapter(adapter);
        // The touch callback works on the adapter, so dragging reorders its data (rows) directly.
        ItemTouchCallback myCb = new ItemTouchCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(myCb);
        touchHelper.attachToRecyclerView(recycler);
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, 10 serves as both the page size and the expected total.
            total = intent.getIntExtra("total", 10);
            CouponOrderPresenter orderPresenter = (CouponOrderPresenter) presenter;
            // Load all usable vouchers in one page so they can be reordered
            GetRequestAdapter.adaptRequest(1,
                    (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>("https://mapi.payhost.example/mapi/merchant/mer/merchant/card/voucher/query/list")
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .params("cardStatusType", 1, new boolean[0]))
                            .params("pageNo", pageNo, new boolean[0]))
                            .params("pageSize", total, new boolean[0]))
                            .params("sort", 2, new boolean[0]))
                            .converter(new CouponsModelResponseConverter()))
                    .compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult()).subscribe(new CouponLoadObserver(orderPresenter));
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows the waiting dialog with the given text, and hideLoading closes it.
     */
    @Override
    public void showToast(String tip) {
        showWaitingDialog(tip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
