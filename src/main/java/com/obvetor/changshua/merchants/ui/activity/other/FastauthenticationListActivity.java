/*
 * Lists cards that other merchants under the same account have already authenticated, for a
 * merchant identified by dmCode and a card-kind type from the Intent. initData loads the list
 * through MerchantApi.getFastAuthList, and the response returns to showResult as type 100. There
 * it replaces dataList, which BankCardAdapter shares. Item clicks are handled by
 * FastAuthItemClickListener, and their outcomes come back as types 101 to 104: card
 * authentications that refresh the list, and an SMS code request that starts a 60-second
 * countdown. The countdown timer is cancelled in onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi;

import app.listener.FastAuthItemClickListener;
import app.listener.ListenerDispatcher;
import mvp.BasePresenter;
import app.presenter.DetailPresenter;
import app.presenter.GatedCardObserver;
import app.util.SmsCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;

import adapter.BankCardAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FastListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
public class FastauthenticationListActivity extends BaseActivity implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.tv_top)
    public TextView tv_top;
    /**
     * Card kind from the Intent: 1, 2 and 3 choose the header text, and the value is also sent
     * with the list request.
     */
    public int type;
    public String dmCode;
    public BankCardAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it must be changed in place (clear and
     * addAll) and then notified, never reassigned.
     */
    public List<FastListModel.DataDTO> dataList = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the data value from a successful SMS code response (type 103); it is reset to empty
     * when that request fails.
     */
    public String verifyCode = "";
    /**
     * The view the SMS countdown timer drives after a code is sent.
     */
    public TextView codeButton;
    /**
     * Dismissed after a successful type 104 authentication.
     */
    public Dialog loadingDialog;
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private SmsCountDownTimer smsCountDownTimer;
    @Override
    public BasePresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fastauthenticationlist;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        // A missing "type" extra gives 0, which matches no header text and is sent unchanged with
        // the list request.
        type = getIntent().getIntExtra("type", 0);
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

        if (type == 1) {
          tv_top.setText("以下为您账号下其他商户已认证磁条卡，当前商户暂未认证");
        } else if (type == 2) {
            tv_top.setText("以下为您账号下其他商户已认证特惠卡，当前商户暂未认证");
        } else if (type == 3) {
            tv_top.setText("以下为您账号下其他商户已认证交易卡，当前商户暂未认证");
        }
        // Pull-to-refresh and load-more events are both handled by ListenerDispatcher with this
        // activity.
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(FastauthenticationListActivity.this));
        refreshLayout.setEnableLoadMore(true);

        // The adapter is built on dataList, so refreshed data appears after notifyDataSetChanged
        // without creating a new adapter.
        adapter = new BankCardAdapter(this, R.layout.item_fast_list, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new FastAuthItemClickListener(this));
    }

    @Override
    public void initData() {
        // The first load shows a waiting dialog; reloads after a successful authentication pass
        // false and skip it.
        loadList(true);
    }

    /**
     * 加载列表数据
     */
    public final void loadList(boolean showDialog) {
        // The presenter from createPresenter is a DetailPresenter; GatedCardObserver passes
        // results to it, and the showDialog flag goes with them.
        DetailPresenter detailPresenter = (DetailPresenter) presenter;
        MerchantApi.getFastAuthList(dmCode, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new GatedCardObserver(detailPresenter, showDialog));
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String toast) {
        showWaitingDialog(toast);
    }


    @Override
    public void showResult(int type, String response) {
        // 100 is the list response; 101, 102 and 104 are authentication results that each reload
        // the list quietly; 103 is the SMS code request.
        if (type == 100) {
            FastListModel fastListModel = JSON.parseObject(response,
                    FastListModel.class);
            if (fastListModel.getCode() == 1) {
                List<FastListModel.DataDTO> tmpList = fastListModel.getData();
                // Replaces the content instead of appending, so each refresh or load-more shows
                // exactly the latest server list.
                dataList.clear();
                dataList.addAll(tmpList);
                // An empty result shows the no-data view in place of the list.
                noDataLin.setVisibility(fastListModel.getData().size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // Both finish calls end whichever refresh or load-more gesture started this load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // dataList was just filled from this same data, so the two sizes are equal and
                // load-more is marked finished after every successful load.
                refreshLayout.setNoMoreData(fastListModel.getData().size() <= dataList.size());
            } else {
                ShortToast.showToast(this, fastListModel.getMessage());
            }
        } else if (type == 101) {
            DataModel magneticStrip = JSON.parseObject(response, DataModel.class);
            if (magneticStrip.getCode() == 1) {
                // The refresh request goes out on EventBus as a plain string, not an EventMessage,
                // so subscribers must accept String.
                EventBus.getDefault().post("reflashMagneticStripeCards");
                ShortToast.showToast(this, "认证成功!");
                loadList(false);
            } else {
                ShortToast.showToast(this, magneticStrip.getMessage());
            }
        } else if (type == 102) {
            BaseModel baseModel = JSON.parseObject(response,
                    BaseModel.class);
            if (baseModel.getCode() == 1) {
                ShortToast.showToast(activity, "认证成功！");
                // Posts the same "cardauthsuccess" EventMessage that the credit-card screen sends,
                // so listeners react the same way to either path.
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                loadList(false);
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        } else if (type == 103) {
            BaseModel baseModel = JSON.parseObject(response,
                    BaseModel.class);
            if (baseModel.getCode() == 1) {
                verifyCode = baseModel.getData();
                // Counts down 60 000 ms in 1 000 ms ticks, so 60 ticks, on codeButton.
                smsCountDownTimer = new SmsCountDownTimer(codeButton, 60 * 1000, 1000);
                smsCountDownTimer.start();
                ShortToast.showToast(this, "验证码发送成功，请注意查收！");
            } else {
                verifyCode = "";
                ShortToast.showToast(this,baseModel.getMessage());
            }
        } else if (type == 104) {
            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
            if (baseModel.getCode() == 1) {
                loadingDialog.dismiss();
                // Posts another plain string event, this one for the trading-card list, before the
                // quiet reload.
                EventBus.getDefault().post("reflashTradingCard");
                ShortToast.showToast(this, "认证成功！");
                loadList(false);
            } else {
                ShortToast.showToast(this, baseModel.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before the activity is destroyed, so it stops updating codeButton
        // after the screen is gone; it is null if no code was ever sent.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
