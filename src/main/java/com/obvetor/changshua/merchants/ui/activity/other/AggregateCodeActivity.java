/*
 * Hosts three fragments in one container and switches between them with three tabs. The tabs map
 * to the aggregate-code fragment, the settlement-card fragment and the scan-code list fragment.
 * The intent's "index" picks the fragment added first, and the others are created the first time
 * their tab is tapped. At start the activity registers with EventBus and asks its DictPresenter to
 * load data for the intent's dmCode. Results come back through showResult keyed by a flag, and
 * EventBus messages can hide the small label or trigger fresh requests. Registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.BasicDTO;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpMerStatus;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.AggregateCodeFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.ScanCodeUpListFragment;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.SettleCardFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.DictPresenter;

import mvp.BasePresenter;

import view.SimpleResultView;

import util.ActivityJumpBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AggregateCodeActivity extends BaseActivity implements SimpleResultView, TitlebarView.onViewClick {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.basicInformation)
    public TextView basicInformation;
    @BindView(R.id.settleCardTv)
    public TextView settleCardTv;
    @BindView(R.id.realNameAuthentication)
    public TextView realNameAuthentication;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.line2)
    public View line2;
    /**
     * Each fragment field stays null until its fragment is first added. onClick uses that null
     * check to choose between adding a new fragment and showing the existing one.
     */
    public AggregateCodeFragment aggregateCodeFragment;
    public SettleCardFragment settleCardFragment;
    public ScanCodeUpListFragment scanCodeUpListFragment;
    @BindView(R.id.ly_samll_codelifting)
    public LinearLayout ly_samll_codelifting;
    /**
     * Read once from the intent. It keys the presenter requests and is forwarded to the update
     * screen.
     */
    public String dmCode;
    /**
     * Holds the status parsed from the most recent flag-201 result.
     */
    public GScanCodeUpMerStatus merchantStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aggregatecode;
    }

    /**
     * Delivered on the main thread because every branch either touches views or starts presenter
     * work from the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        // "RefreshScanCode" hides the label directly without a new request. "toUpdateScanCode"
        // reloads by dmCode. "toUpdatecard" reaches into the settlement-card fragment's own
        // presenter, so it needs that fragment to exist already: either the start index was 1 or
        // its tab was tapped.
        if (msg.getType().equals("RefreshScanCode")) {
            ly_samll_codelifting.setVisibility(View.INVISIBLE);
        } else if (msg.getType().equals("toUpdateScanCode")) {
            ((DictPresenter) presenter).loadByDmCode(dmCode);
        } else if (msg.getType().equals("toUpdatecard")) {
            ((DictPresenter)settleCardFragment.presenter).loadProfile();
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(AggregateCodeActivity.this,true,R.color.white);
        // Registered before any fragment is added, so messages those fragments post are already
        // received.
        EventBus.getDefault().register(this);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(this);
        FragmentManager transactionBar;
        FragmentTransaction transactionbar;
        // Defaults to 0 when the extra is missing. Any value other than 0, 1 or 2 adds no
        // fragment, and the container stays empty until a tab is tapped.
        int position = getIntent().getIntExtra("index",0);
        if (position==0){
            aggregateCodeFragment = new AggregateCodeFragment();
            //开启事务
            transactionBar = getSupportFragmentManager();
            transactionbar = transactionBar.beginTransaction();
            transactionbar.add(R.id.fl_layout, aggregateCodeFragment);
            //提交事务
            transactionbar.commit();
        }else if (position==1){
            settleCardFragment = new SettleCardFragment();
            //开启事务
            transactionBar = getSupportFragmentManager();
            transactionbar = transactionBar.beginTransaction();
            transactionbar.add(R.id.fl_layout, settleCardFragment);
            //提交事务
            transactionbar.commit();
        }else if (position==2){
            scanCodeUpListFragment = new ScanCodeUpListFragment();
            //开启事务
            transactionBar = getSupportFragmentManager();
            transactionbar = transactionBar.beginTransaction();
            transactionbar.add(R.id.fl_layout, scanCodeUpListFragment);
            //提交事务
            transactionbar.commit();
        }
        ((DictPresenter) presenter).loadWithLoading(true, dmCode);

    }

    @Override
    public BasePresenter createPresenter() {
        return new DictPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
    }

    /**
     * Shows msg in the waiting dialog rather than as a toast. hideLoading dismisses that dialog
     * again.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int flag, String response) {
        // The small label is hidden only when both the Ali and the Wx auth statuses equal "1". For
        // example, Ali "1" with Wx "0" shows it. Putting "1" first in equals keeps a null status
        // from throwing.
        if (flag == 201) {//扫码上件标签状态
            merchantStatus = com.alibaba.fastjson.JSON.parseObject(response, GScanCodeUpMerStatus.class);
            //显示小标签
            if (("1".equals(merchantStatus.getAliAuthStatus()))&&  ("1".equals(merchantStatus.getWxAuthStatus()))){
                ly_samll_codelifting.setVisibility(View.INVISIBLE);
            } else {
                ly_samll_codelifting.setVisibility(View.VISIBLE);
            }

        } else if (flag == 100) {//请求更新扫码
            BasicDTO dto = com.alibaba.fastjson.JSON.parseObject(response, BasicDTO.class);
            if (1 == dto.getCode()) {
                if (dto.isData() == false) {
                    ShortToast.showToast (this,"当前存在审核中记录，请勿频繁修改");
                } else {
                    ActivityJumpBuilder builder = ActivityJumpBuilder.with(this);
                    builder.targetClass = ScanCodeUpUpdataActivity.class;
                    builder.getExtras().putString("dmCode", dmCode);
                    builder.start();
                }
            } else {
                ShortToast.showToast(this, dto.getMessage());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding or calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Highlights the tapped tab in red with its underline and turns the other two gray. It then
     * swaps fragments in a single transaction. For example, starting with index 0 and tapping the
     * settle-card tab hides the aggregate fragment and adds a new settlement-card fragment.
     * Tapping the first tab again hides both and shows the existing aggregate fragment.
     */
    @OnClick({R.id.basicInformationRel, R.id.settleCardRel, R.id.realNameAuthenticationRel})
    public void onClick(View v) {
        basicInformation.setTextColor(getResources().getColor(v.getId() == R.id.basicInformationRel ? R.color.color_ff3434 : R.color.color_999999));
        settleCardTv.setTextColor(getResources().getColor(v.getId() == R.id.settleCardRel ? R.color.color_ff3434 : R.color.color_999999));
        realNameAuthentication.setTextColor(getResources().getColor(v.getId() == R.id.realNameAuthenticationRel ? R.color.color_ff3434 : R.color.color_999999));
        line.setVisibility(v.getId() == R.id.basicInformationRel ? View.VISIBLE : View.INVISIBLE);
        line1.setVisibility(v.getId() == R.id.settleCardRel ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(v.getId() == R.id.realNameAuthenticationRel ? View.VISIBLE : View.INVISIBLE);
        FragmentManager transaction = getSupportFragmentManager();
        FragmentTransaction transactionbar = transaction.beginTransaction();
        switch (v.getId()) {
            case R.id.basicInformationRel:
                // Every existing fragment is hidden first, including the selected one. The show
                // call later in the same transaction makes it visible again, so only the selected
                // fragment remains visible.
                if (aggregateCodeFragment != null) {
                    transactionbar.hide(aggregateCodeFragment);
                }
                if (settleCardFragment != null) {
                    transactionbar.hide(settleCardFragment);
                }
                if (scanCodeUpListFragment != null) {
                    transactionbar.hide(scanCodeUpListFragment);
                }
                if (aggregateCodeFragment == null) {
                    aggregateCodeFragment = new AggregateCodeFragment();
                    transactionbar.add(R.id.fl_layout, aggregateCodeFragment);
                } else {
                    transactionbar.show(aggregateCodeFragment);
                }
                break;
            case R.id.settleCardRel:
                if (aggregateCodeFragment != null) {
                    transactionbar.hide(aggregateCodeFragment);
                }
                if (settleCardFragment != null) {
                    transactionbar.hide(settleCardFragment);
                }
                if (scanCodeUpListFragment != null) {
                    transactionbar.hide(scanCodeUpListFragment);
                }
                if (settleCardFragment == null) {
                    settleCardFragment = new SettleCardFragment();
                    transactionbar.add(R.id.fl_layout, settleCardFragment);
                } else {
                    transactionbar.show(settleCardFragment);
                }
                break;
            case R.id.realNameAuthenticationRel:
                if (aggregateCodeFragment != null) {
                    transactionbar.hide(aggregateCodeFragment);
                }
                if (settleCardFragment != null) {
                    transactionbar.hide(settleCardFragment);
                }
                if (scanCodeUpListFragment != null) {
                    transactionbar.hide(scanCodeUpListFragment);
                }
                if (scanCodeUpListFragment == null) {
                    scanCodeUpListFragment = new ScanCodeUpListFragment();
                    transactionbar.add(R.id.fl_layout, scanCodeUpListFragment);
                } else {
                    transactionbar.show(scanCodeUpListFragment);
                }
                break;
        }
        // One commit applies all the hide, add and show steps together, so no moment with two
        // visible fragments is drawn.
        transactionbar.commit();
    }
}
