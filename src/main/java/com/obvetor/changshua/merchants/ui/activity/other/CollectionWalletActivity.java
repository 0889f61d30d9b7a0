/*
 * Shows the collection wallet balance, lets the user mask it, and opens the detail, withdrawal,
 * withdrawal record and withdrawal setting screens. The presenter fetches wallet info on every
 * onResume and whenever the EventBus string "reflashIncome" arrives. showResult with flag 1 stores
 * the merchant code and the formatted balance, which the click handler reads later. balanceText
 * and eyesOpen together decide what updateEyesView shows, so both must be set before it is called.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.CollectionWalletModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;
import app.presenter.CollectionWalletPresenter;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.ErrorResultView;

public class CollectionWalletActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.eyes_img)
    public ImageView eyes_img;
    @BindView(R.id.left_back)
    public ImageView left_back;
    // 格式化后的收款钱包余额，供眼睛开关还原展示用
    public String balanceText = "0.00";
    // 眼睛开关状态：true=显示金额，false=隐藏金额
    public boolean eyesOpen = true;
    /**
     * Filled from the wallet response. It stays null until the first flag 1 result and is sent as
     * the merchant extra to the detail, record and setting screens.
     */
    public String dmCode;
    @BindView(R.id.tv_collection)
    public IconFontTextView tv_collection;

    @Override
    public BasePresenter createPresenter() {
        return new CollectionWalletPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collectionwallet;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // This registration is undone in onDestroy. EventBus throws if the same object registers
        // twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);
        left_back.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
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
    public void showResult(int flag, String key) {
        // Other flags are ignored, which leaves the previous balance and code on screen.
        if (flag == 1) {
            CollectionWalletModel vo = JSON.parseObject(key, CollectionWalletModel.class);
            eyes_img.setImageResource(R.mipmap.eyes);
            updateEyesView();
            dmCode = vo.getDmCode();
            // 保存格式化后的余额，供眼睛开关还原用
            balanceText = MoneyFormatUtils.formatMoney(vo.getCollectionWalletBalance());
            updateEyesView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }

    @Override
    public void onResume() {
        // Fetching here, and not only once, reloads the balance each time the screen comes back to
        // the front, for example after a screen it opened is closed.
        super.onResume();
        ((CollectionWalletPresenter) presenter).fetchInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String log) {
        // Any other posted string is ignored, and this handler only starts a refetch.
        if (log.equals("reflashIncome")) {
            ((CollectionWalletPresenter) presenter).fetchInfo();
        }
    }

    /**
     * 根据 eyesOpen 状态更新眼睛图标和金额显示
     * - 显示：eyes 图标 + balanceText
     * - 隐藏：eyes_no 图标 + "****"
     */
    public final void updateEyesView() {
        eyes_img.setImageResource(eyesOpen ? R.mipmap.eyes : R.mipmap.eyes_no);
        if (eyesOpen) {
            tv_collection.setText(balanceText);
        } else {
            tv_collection.setText("****");
        }
    }

    @OnClick({R.id.rl_wallet, R.id.rl_settingtixian, R.id.rl_tixian, R.id.rl_tixianjilu, R.id.eyes_img})
    public void OnClick(View v) {
        // This app-level check runs on top of the binding's debouncing listener, so a repeat tap
        // inside ClickDebounce's window is dropped for every button routed here.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case R.id.eyes_img:
                // 点击眼睛图标，取反 eyesOpen 并刷新显示
                eyesOpen = !eyesOpen;
                updateEyesView();
                break;
            case R.id.rl_wallet: {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = TransationDetailsActivity.class;
                // The detail screen gets the code under the key "merNo". The record screen below
                // uses "dmCode" instead, which matches what CollectionWithdrawalActivity reads in
                // initView.
                builder.getExtras().putString("merNo", dmCode);
                builder.start();
                break;
            }
            case R.id.rl_tixian: {
                // Withdrawal is refused only when the formatted balance is exactly "0.00", and any
                // other balance goes on to the withdrawal screen.
                if (balanceText.equals("0.00")) {
                    ShortToast.showToast(activity, "暂无待结算余额可提现！");
                    return;
                }
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = WithdrawalActivity.class;
                // The withdrawal screen gets only this fixed walletType extra and not the merchant
                // code.
                builder.getExtras().putString("walletType", "0");
                builder.start();
                break;
            }
            case R.id.rl_tixianjilu: {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = CollectionWithdrawalActivity.class;
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
                break;
            }
            case R.id.rl_settingtixian: {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = SettingWithdrawalActivity.class;
                builder.getExtras().putString("merNo", dmCode);
                builder.start();
                break;
            }
        }
    }
}
