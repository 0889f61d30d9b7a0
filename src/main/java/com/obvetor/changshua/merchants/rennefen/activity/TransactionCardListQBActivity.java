/*
 * Shows a list of transaction cards. initView registers with EventBus, reads dmCode from the
 * launching intent and styles the title bar, then initData asks the presenter for request type 3.
 * The presenter answers through showResult with a JSON string, which is parsed into CardInfo and
 * drives the card count, the empty-state view and a new adapter. A transactionSuccess event
 * repeats the same load. The ly_btn button opens TransactionCardQBActivity carrying dmCode.
 * onDestroy unregisters from EventBus to match the registration in initView.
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

import app.dialog.TransactionCardAdapter;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.ClickDebounce;
import app.util.IntentBuilder;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionCardListQBActivity extends BaseActivity implements ErrorResultView {
  @BindView(butterknife.R.id.title)
  public TitlebarView titlebarView;
  @BindView(R.id.noDataLin)
  public LinearLayout noDataLin;
  @BindView(R.id.recycler)
  public RecyclerView recycler;
  @BindView(R.id.citiaoka_total)
  public TextView citiaoka_total;
  /**
   * The rows shown by the adapter, replaced by the parsed list on each successful load.
   */
  public List<CardInfo.DataDTO.RowsDTO> cardRows = new ArrayList<>();
  /**
   * Read from the launching intent and passed on unchanged to TransactionCardQBActivity. It is
   * null if the extra was absent.
   */
  public String dmCode;
  @Override
  public int getLayoutId() {
    return R.layout.activity_trancardlist;
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void EventMessage(EventMessage eventMessage) {
    // Only the transactionSuccess type triggers a reload, using request type 3 like initData.
    if (eventMessage.getType().equals("transactionSuccess")) {
      ((RecordListPresenter) presenter).loadRecords(3);
    }
  }
  @OnClick({R.id.ly_btn})
  public void onClick(View v) {
    // Clicks that ClickDebounce judges too quick a repeat are ignored.
    if (ClickDebounce.isQuickRepeat()) {
      return;
    }
    switch (v.getId()) {
      case R.id.ly_btn:
        IntentBuilder intentBuilder = IntentBuilder.with(this);
        intentBuilder.targetClass = TransactionCardQBActivity.class;
        intentBuilder.getExtras().putString("dmCode", dmCode);
        intentBuilder.start();
        break;
    }
  }
  @Override
  public void initView() {

    //设置状态栏
    StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
    //绑定订阅者
    EventBus.getDefault().register(this);
    dmCode = getIntent().getStringExtra("dmCode");
    //标题
    titlebarView.setTitleSize(18);
    titlebarView.setLeftDrawable(R.mipmap.iback_black);
    titlebarView.setBackgroundResource(R.color.white);
    titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
    titlebarView.setTitle("交易卡列表");
    titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
      @Override
      public void leftClick() {
        finish();
      }
      @Override
      public void rightClick() {
      }
    });
  }

  @Override
  public void initData() {
    ((RecordListPresenter) presenter).loadRecords(3);
  }
  @Override
  public BasePresenter createPresenter() {
    return new RecordListPresenter();
    //P层
  }
  /**
   * Shows the waiting dialog with the message rather than a toast. hideLoading dismisses that
   * dialog.
   */
  @Override
  public void showToast(String message) {
    showWaitingDialog(message);
  }
  @Override
  public void hideLoading() {
    dismissWaitingDialog();
  }
  @Override
  public void onError(String error) {
    ShortToast.showToast(activity, error);
  }
  @Override
  public void showResult(int reqType, String result) {
    switch (reqType) {
      case 3:
        CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
        // Only code 1 counts as success. Any other code shows the server message as a toast and
        // leaves the list as it was.
        if (cardInfo.getCode()==1){
          // Empties the list the previous adapter was built on, then points the field at the
          // freshly parsed rows.
          cardRows.clear();
          cardRows =cardInfo.getData().getRows();
          // The empty state follows the reported total, not the size of the rows list.
          if (cardInfo.getData().getTotal()==0){
            noDataLin.setVisibility(View.VISIBLE);
          }else {
            noDataLin.setVisibility(View.GONE);
          }
          // For a total of 5, this shows (5张).
          citiaoka_total.setText("("+cardInfo.getData().getTotal()+"张)");
          recycler.setLayoutManager(new LinearLayoutManager(this));
          // A new layout manager and adapter are created on every successful load instead of
          // updating the old adapter.
          TransactionCardAdapter transactionCardAdapter = new TransactionCardAdapter(this,this,R.layout.item_magnetic,cardRows);
          recycler.setAdapter(transactionCardAdapter);
        }else {
          ShortToast.showToast(this,cardInfo.getMessage());
        }
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
