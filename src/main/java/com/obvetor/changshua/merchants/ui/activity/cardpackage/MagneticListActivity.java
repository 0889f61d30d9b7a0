/*
 * Shows the list of magnetic stripe cards and a way to add more. initView registers on EventBus,
 * asks CardListPresenter to load the cards, and attaches a MagneticListAdapter over the shared
 * magneticLists list. The presenter answers through showMagneticList, which refills that list in
 * place and toggles the empty-state layout. A "reflashMagneticStripeCards" string event reloads
 * the list, the expansion button flips between two spacing modes, and onDestroy unregisters from
 * EventBus.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.GMagneticList;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.CardListPresenter;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.MagneticView;

import mvp.BasePresenter;

import adapter.MagneticListAdapter;
import adapter.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 磁条卡列表页面
 */
public class MagneticListActivity extends BaseActivity implements MagneticView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.expansion)
    public TextView expansion;
    /**
     * Starts collapsed, which matches the negative spacing applied in initView.
     */
    public boolean expanded = false;

    /**
     * The adapter holds this same list object, so showMagneticList changes it in place rather than
     * replacing it.
     */
    public List<GMagneticList> magneticLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_magneticlist;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        // Only this exact string triggers a reload; every other String event is ignored.
        if (event.equals("reflashMagneticStripeCards")) {
            ((CardListPresenter) presenter).loadCardList();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardListPresenter();
    }

    @Override
    public void showMagneticList(List<GMagneticList> magneticLists) {
        // Clearing first means an empty result also removes previously shown cards. The adapter is
        // notified in both branches so that stale rows disappear, and it must already be attached,
        // because getAdapter() is used without a null check.
        this.magneticLists.clear();
        if (magneticLists.size() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            noDataLin.setVisibility(View.GONE);
            this.magneticLists.addAll(magneticLists);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView() {

    }


    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);
        // Pairs with the unregister in onDestroy; without it, EventMessage never receives refresh
        // events.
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

        ((CardListPresenter) presenter).loadCardList();


        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        recyclerView.setAdapter(new MagneticListAdapter(
                MagneticListActivity.this,
                activity,
                R.layout.item_magnetic,
                magneticLists));

        // Negative spacing, about -104 px at a density of 2.0, is passed to the decoration for the
        // collapsed layout.
        int spacingInPixels = -DensityUtils.dp2px(activity, 52.0F);

        recyclerView.addItemDecoration(new SpaceItemDecoration(MagneticListActivity.this, spacingInPixels));

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showUploadImage(UploadImageBean uploadImageBean) {

    }

    @Override
    public void showResult(int state, String msg) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showToast(String message) {
        // The message appears in the waiting dialog rather than a toast; hideLoading or showTip
        // dismisses it.
        showWaitingDialog(message);
    }


    @OnClick({R.id.addCard, R.id.expansion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCard:
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = MagneticActivity.class;
                builder.start();
                break;
            case R.id.expansion:
                // Each click flips the state and adds another SpaceItemDecoration of plus or minus
                // 62dp. Decorations added earlier, including the -52dp one from initView, stay
                // attached to the RecyclerView.
                expanded = !expanded;
                expansion.setText(expanded ? "收起" : "展开");
                int spacingInPixels = expanded ? DensityUtils.dp2px(activity, 62.0F) : -DensityUtils.dp2px(activity, 62.0F);
                recyclerView.addItemDecoration(new SpaceItemDecoration(MagneticListActivity.this,
                        spacingInPixels));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showTip(String msg) {
        dismissWaitingDialog();
        ShortToast.show(this, msg);
    }


}
