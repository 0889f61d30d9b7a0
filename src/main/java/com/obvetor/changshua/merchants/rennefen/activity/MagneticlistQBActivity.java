/*
 * Lists the user's magnetic stripe cards with a count header and an empty-state view, and opens
 * MagneticQBActivity to add a card. On start it asks RecordListPresenter for records, and
 * showResult turns a case-1 JSON reply into the RecyclerView's contents. The screen registers with
 * EventBus in initView and unregisters in onDestroy. In between, a "magneticSuccess" message from
 * the add screen triggers the same reload.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.CardInfo;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.RecordListPresenter;

import app.dialog.MagneticCardAdapter;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MagneticlistQBActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.citiaoka_total)
    public TextView citiaoka_total;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    /**
     * Replaced by the server's list on each successful load rather than merged into.
     */
    public List<CardInfo.DataDTO.RowsDTO> rows=  new ArrayList<>();
    public String dmCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_magneticlist_qb;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        EventBus.getDefault().register(this);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("磁条卡列表");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {}
        });
    }

    /**
     * Starts the first load; the argument 1 is the same value the EventBus reload passes.
     */
    @Override
    public void initData() {
        ((RecordListPresenter) presenter).loadRecords(1);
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
    public void showResult(int caseId, String results) {
        switch (caseId) {
            case 1:
                CardInfo cardInfo = JSON.parseObject(results, CardInfo.class);
                if (cardInfo.getCode() == 1){
                    rows.clear();
                    // After rows is replaced, a new layout manager and adapter are attached on
                    // every load, so the list always shows the latest reply.
                    rows=cardInfo.getData().getRows();
                    // A total of 0 shows noDataLin, and any other total hides it. With a total of
                    // 3 the header reads "(3张)".
                    noDataLin.setVisibility(cardInfo.getData().getTotal() ==0 ? View.VISIBLE :View.GONE);
                    citiaoka_total.setText(new StringBuilder().append("(").append(cardInfo.getData().getTotal()).append("张)").toString());
                    recycler.setLayoutManager(new LinearLayoutManager(this));
                    recycler.setAdapter(new MagneticCardAdapter(this,this,R.layout.item_magnetic,rows));
                }else {
                    ShortToast.showToast(this,cardInfo.getMessage());
                }
                break;
        }
    }
    /**
     * ThreadMode.MAIN delivers the message on the main thread, so the presenter call and view
     * updates happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {

        // Messages of any other type are ignored.
        if (message.getType().equals("magneticSuccess")){
            ((RecordListPresenter) presenter).loadRecords(1);
        }

    }
    @OnClick({R.id.ly_btn})
    public void onClick(View view) {
        // A tap that ClickDebounce reports as a quick repeat is dropped before any navigation.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_btn:
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = MagneticQBActivity.class;
                intentBuilder.getExtras().putString("dmCode", dmCode);
                intentBuilder.start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView, so no message reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return new RecordListPresenter();
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }
}
