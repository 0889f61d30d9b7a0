/*
 * Lists the cards that other merchants under the same account have already authenticated, for the
 * merchant named by the "dmCode" extra and the card kind in the "type" extra (1 is magnetic-stripe
 * card, anything else is transaction card). initView reads the extras and wires the title bar,
 * pull-to-refresh and the adapter over dataList, and initData then loads the list once with a
 * loading dialog. Replies come back through showResult keyed by tag: 100 refills the list, while 2
 * and 3 are authentication replies that post an EventBus event, show a toast and reload the list
 * without a dialog.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BankCardAdapter;

import api.MerchantApi;

import app.dialog.FastauthenticationItemClickListener;
import app.presenter3.LoadingObserver;
import app.presenter3.SettlePresenter;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FastListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import view.ErrorResultView;

//快捷认证列表页
public class FastauthenticationListQBActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    @BindView(R.id.recycler)
    public RecyclerView recycler;
    //数据列表
    public List<FastListModel.DataDTO> dataList = new ArrayList<>();

    //列表适配器
    public BankCardAdapter adapter;


    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * Read from the "type" extra and falls back to defaultType (0) when it is absent; it is sent
     * with the list request and picks the header text.
     */
    public int authType ;//1=磁条卡，其他=交易卡

    /**
     * Null when the intent carries no "dmCode" extra; it is passed unchanged to
     * MerchantApi.getFastList.
     */
    public String dmCode;
  public static final int defaultType = 0;
    @BindView(R.id.tv_top)
    public TextView tv_top;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;


    @Override
    public int getLayoutId() {

        return R.layout.fastauthenticationlist_qb;
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
        authType = getIntent().getIntExtra("type",defaultType);
        dmCode = getIntent().getStringExtra("dmCode");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
            }
        });

        // Only authType 1 gets the magnetic-stripe wording; every other value, including the
        // default 0, gets the transaction-card wording.
        tv_top.setText(authType==1?"以下为您账号下其他商户已认证磁条卡，当前商户暂未认证":"以下为您账号下其他商户已认证交易卡，当前商户暂未认证");
        //下拉刷新时重新请求列表
        refreshLayout.setOnRefreshListener(layout -> requestList(true));
        refreshLayout.setEnableLoadMore(true);

        // The adapter reads dataList directly, so later edits to that list only show after a
        // notifyDataSetChanged call.
        adapter = new BankCardAdapter(this ,R.layout.item_fast_list,dataList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Item clicks go to FastauthenticationItemClickListener, which is given this activity.
        adapter.setOnItemClickListener(new FastauthenticationItemClickListener(this));
    }


    @Override
    public void initData() {
        //初始化列表
        requestList(true);
    }

    //列表请求
    public final void requestList(boolean isShowDialog) {
        // The cast holds because createPresenter always returns a SettlePresenter.
        SettlePresenter settlePresenter = (SettlePresenter) presenter;
        // isShowDialog is true for the first load and for pull-to-refresh, and false when
        // reloadList runs after a successful authentication.
        MerchantApi.getFastList(dmCode, authType)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new LoadingObserver(settlePresenter, isShowDialog));
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int tag, String result) {
        //列表查询
        if(tag == 100){
            // A tag-100 reply with code 1 expects a non-null data list, since addAll and size are
            // called on it directly.
            FastListModel fastListModel = JSON.parseObject(result,FastListModel.class);
            if(fastListModel.getCode()==1){
                List<FastListModel.DataDTO> list = fastListModel.getData();
                dataList.clear();
                dataList.addAll(list);
                // The empty-state view shows only when the reply has zero items; any item hides
                // it.
                noDataLin.setVisibility(fastListModel.getData().size()==0?View.VISIBLE: View.GONE);
                adapter.notifyDataSetChanged();
                // Both refresh and load-more are finished so that neither spinner keeps running
                // after the list is replaced.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(fastListModel.getData().size()>dataList.size()?false:true);
            }else{
                // On a failed list reply only the refresh is stopped, and the earlier list
                // contents stay on screen.
                ShortToast.showToast(FastauthenticationListQBActivity.this, fastListModel.getMessage());
                refreshLayout.finishRefresh();
            }
        }else  if(tag == 2){
            DataModel dataModel = JSON.parseObject(result, DataModel.class);
            if (dataModel.getCode() == 1) {
                // Tag 2 posts the plain string "magneticSuccess", while tag 3 posts an
                // EventMessage, so each subscriber must listen for the matching type.
                EventBus.getDefault().post("magneticSuccess");
                ShortToast.showToast(FastauthenticationListQBActivity.this, "认证成功!");
                reloadList();
            } else {
                ShortToast.showToast(FastauthenticationListQBActivity.this, dataModel.getMessage());
            }
        }else if(tag == 3){
            DataModel dataModel = JSON.parseObject(result, DataModel.class);
            if (dataModel.getCode() == 1) {
                ShortToast.showToast(activity, "认证成功！");
                EventBus.getDefault().post(new EventMessage("transactionSuccess"));
                reloadList();
            } else {
                ShortToast.showToast(activity, dataModel.getMessage());
            }

        }
    }

    //重载列表
    public final void reloadList() {
        requestList(false);
    }


    @Override
    public void onError(String msg) {
        // The refresh is stopped here too, so a failed request does not leave the pull-down header
        // spinning.
        ShortToast.showToast(this,msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public BasePresenter createPresenter() {
        // requestList casts presenter to SettlePresenter, so this return type must stay in step
        // with that cast.
        return new SettlePresenter();
    }

}
