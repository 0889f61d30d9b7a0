/*
 * Loads a member red-envelope campaign and renders it: amount labels, an active or ended style,
 * and a progress bar built from the ratio of traded amount to the unlock threshold. initView
 * requests the first load. showResult type 105 fills the screen and sets status, canReceive,
 * unfreezeId and unfreezeTotalAmount, which onClick later reads to decide whether a tap on the
 * icon may request a payout. showResult type 106 shows the payout dialog, with an intro animation
 * followed by a bounce. The Timer, dialog and animators that showResult creates are kept in fields
 * so that onDestroy can stop them.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GReceiveModel;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;

import api.ApiService;

import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;
import app.dialog.TextAppender;
import app.listener.ListenerDispatcher;
import app.presenter.EmptyPresenter;
import app.presenter.ReceiveFundsObserver;
import app.presenter.UnFreezeObserver;
import wallet.CumulativeAnimationListener;
import app.wallet2.DismissDispatcher;
import app.wallet2.ProgressWidthListener;
import wallet.ReceiveAnimationListener;
import wallet.CancelButtonListener;

import rennefen.listeners.ScrollChangedListener;

import mvp.BasePresenter;

import text.StringBuilderFactory;

import java.util.Timer;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import ui.click.DialogDismissClickListener;

import view.ErrorResultView;

/**
 * Implements ErrorResultView. onError toasts the message and stops both the waiting dialog and the
 * refresh spinner, so a failed request does not leave the screen busy.
 */
public class MemberRedenvelopeActivity extends BaseActivity implements ErrorResultView {
    /**
     * Starting value of progressValue. Later loads write 0 into progressValue directly rather than
     * using this constant.
     */
    public static final int INITIAL_ZERO = 0;

    @BindView(R.id.maximumAmount)
    public IconFontTextView maximumAmount;

    @BindView(R.id.thawAmountThreshold)
    public TextView thawAmountThreshold;

    @BindView(R.id.remainingRedPackets)
    public IconFontTextView remainingRedPackets;

    @BindView(R.id.targetAmount)
    public TextView targetAmount;

    @BindView(R.id.viewRecords)
    public RelativeLayout viewRecords;

    @BindView(R.id.cumulativeAmount)
    public ImageView cumulativeAmount;

    @BindView(R.id.img_state)
    public ImageView img_state;

    //起动画
    public ObjectAnimator rotationAnimator;
    /**
     * Intro animators for the payout dialog, run together for 1000 ms. They are fields so that
     * releaseAnimators can reach and cancel them.
     */
    public ObjectAnimator introScaleXAnimator;
    public ObjectAnimator introScaleYAnimator;
    public ObjectAnimator fadeAnimator;

    //晃动动画
    public ObjectAnimator bounceScaleXAnimator;
    /**
     * The bounce starts at 0.7, the scale the intro ends at, so the dialog does not jump when one
     * set hands over to the other.
     */
    public ObjectAnimator bounceScaleYAnimator;
    /**
     * Endless pulse on the cumulativeAmount icon, built only when the threshold has been reached.
     */
    public ObjectAnimator cumulativeScaleXAnimator;
    public ObjectAnimator cumulativeScaleYAnimator;
    /**
     * Holds the current pulse set so the next load can cancel it before building a new one.
     * Without this, every refresh past the threshold would stack another infinite animation.
     */
    private AnimatorSet cumulativeAnimatorSet;
    /**
     * Intro set of the most recent payout dialog. It is cleared on destroy.
     */
    private AnimatorSet introAnimatorSet;
    /**
     * Most recent payout dialog, kept so that onDestroy can close it if it is still showing.
     */
    private Dialog receiveDialog;

    @BindView(R.id.progress)
    public ZzHorizontalProgressBar progress;

    @BindView(R.id.shape8)
    public TextView shape8;

    @BindView(R.id.tv_2)
    public TextView tv_2;

    @BindView(R.id.receivedTheRedEnvelope)
    public TextView receivedTheRedEnvelope;

    @BindView(R.id.thawEffectiveTime)
    public TextView thawEffectiveTime;

    @BindView(R.id.netScroview)
    public NestedScrollView nestScroview;

    @BindView(R.id.img_activty)
    public ImageView img_activty;

    @BindView(R.id.vip_Red)
    public LinearLayout vip_Red;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Cancelled before each replacement and in onDestroy, so at most one fill task is scheduled at
     * a time.
     */
    public Timer progressTimer;
    /**
     * showResult resets progressValue to 0 before each new fill run is scheduled.
     */
    public int progressValue = INITIAL_ZERO, pendingProgress;
    /**
     * Campaign id from the latest load, sent with the receive request. onClick refuses to send the
     * request until a load has set canReceive.
     */
    public String unfreezeId;
    public boolean canReceive; //是否达到领取条件
    public int status; //2-已结束
    /**
     * Formatted total already received. It is shown in receivedTheRedEnvelope and passed to the
     * records screen, and it stays null until a load succeeds.
     */
    public String unfreezeTotalAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redenvelope;
    }

    @Override
    public void initView() {
        // 沉浸式状态栏设置
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        // 标题栏设置
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // showResult replaces this Timer on each load, so this is only the first
        // instance.
        progressTimer = new Timer();
        // 下拉刷新设置
        refreshLayout.setEnableLoadMore(false);
        nestScroview.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        // 首次加载数据
        loadUnfreezeInfo(true);
    }



    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    /**
     * Shows the waiting dialog with the given text instead of a toast.
     */
    @Override
    public void showToast(String toast) {
        showWaitingDialog(toast);
    }

    /**
     * Handles two result types: 105 renders the unfreeze info and 106 shows the payout dialog. Any
     * other type does nothing.
     */
    @Override
    public void showResult(int type, String result) {
        switch (type) {
            case 105:
                GUnFreezeModel model = JSON.parseObject(result, GUnFreezeModel.class);
                // A null parse keeps the previous values on screen, ends the refresh and returns.
                if(model == null ) {
                    refreshLayout.finishRefresh();
                    return;
                }
                maximumAmount.setText(MoneyFormatUtils.formatMoney(model.getMaxAmount()));
                thawAmountThreshold.setText(StringBuilderFactory.create("累计交易额  ").append(MoneyFormatUtils.formatMoney(model.getThawAmountThreshold())).append("元  可领红包").toString());
                unfreezeId = model.getId();
                // A status of 2 drives both the greyed style below and the ended check in onClick.
                status = model.getState();
                if(status == 2){ //已结束
                    vip_Red.setBackgroundResource(R.drawable._d8d8d8_alpha_shape);
                    img_activty.setBackgroundResource(R.mipmap.vip_red_top_ed);
                    img_state.setVisibility(View.VISIBLE);
                } else {
                    vip_Red.setBackgroundResource(R.color.transpant);
                    img_activty.setBackgroundResource(R.mipmap.vip_red_top_ing);
                    img_state.setVisibility(View.GONE);
                }
                remainingRedPackets.setText(MoneyFormatUtils.formatMoney(model.getBalanceAmount()));
                shape8.setText(StringBuilderFactory.create("已累计：").append(MoneyFormatUtils.formatMoney(model.getTransAmount())).append("(元)").toString());
                // The remaining amount is threshold minus traded. For example, a threshold of 1000
                // and traded 300 pass 700 to the formatter.
                targetAmount.setText(StringBuilderFactory.create("只差:").append(MoneyFormatUtils.formatMoney(model.getThawAmountThreshold() - model.getTransAmount())).append("(元)").toString());
                unfreezeTotalAmount = MoneyFormatUtils.formatMoney(model.getUnfreezeTotalAmount());
                TextAppender.appendAndSetText(StringBuilderFactory.create("已领"), unfreezeTotalAmount,"元", receivedTheRedEnvelope);
                tv_2.setText(MoneyFormatUtils.formatMoney(model.getThawAmountThreshold())+"元");
                thawEffectiveTime.setText(model.getThawEffectiveTime()+"。");
                // Fraction of the threshold reached. Traded 300 against 1000 gives 0.3; traded
                // 1000 or more gives at least 1, which sets canReceive.
                float baifenbi = (float) (model.getTransAmount() / model.getThawAmountThreshold());
                if (baifenbi >= 1 ) {//达到领取条件
                    canReceive = true;
                } else { //没达到领取条件
                    canReceive = false;
                }
                // A new ProgressWidthListener is registered on every load. It runs on the bar's
                // next layout pass and has access to this activity.
                progress.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressWidthListener(this));
                // The icon offset and the fill counter go back to zero, so the fill replays from
                // the start on every load.
                cumulativeAmount.setTranslationX(0);
                progressValue = 0;
                //达到领取条件时图标循环缩放
                if (baifenbi >= 1) {
                    // Clamped so that a ratio above 1, such as 1.5, fills to 100 rather than 150.
                    baifenbi = 1;
                    if (cumulativeAnimatorSet != null) {
                        // Listeners are removed first so the old set's listener does not react to
                        // this cancel.
                        cumulativeAnimatorSet.removeAllListeners();
                        cumulativeAnimatorSet.cancel();
                    }
                    // One cycle goes from 0.7 up to 1.0 and back to 0.7 over 3000 ms, so the
                    // repeats join without a jump.
                    cumulativeScaleXAnimator = ObjectAnimator.ofFloat(cumulativeAmount, "scaleX", 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f);
                    cumulativeScaleYAnimator = ObjectAnimator.ofFloat(cumulativeAmount, "scaleY", 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f);
                    // Infinite repeat. releaseAnimators cancels and drops these on destroy.
                    cumulativeScaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    cumulativeScaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    cumulativeAnimatorSet = animatorSet;
                    animatorSet.play(cumulativeScaleXAnimator).with(cumulativeScaleYAnimator);
                    animatorSet.setDuration(3000); // 每次动画执行周期 3 秒

                    animatorSet.start();
                    animatorSet.addListener(new CumulativeAnimationListener(this));
                }
                //进度条动画
                if (baifenbi != 0) {
                    // Percent target handed to the fill task. For example, 0.3 becomes 30 and a
                    // clamped 1 becomes 100.
                    int baifenbiFin = (int) (baifenbi * 100);
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    progressTimer = new Timer();
                    // The task starts at once and then runs every 20 ms on the Timer's own
                    // background thread.
                    progressTimer.schedule(new CumulativeProgressTask(this, baifenbiFin), 0, 20);
                }else {
                    // A ratio of exactly 0 schedules no task and empties the bar directly.
                    progress.setProgress(0);
                }
                refreshLayout.finishRefresh();
                break;
            case 106:
                // The payout amount is read from the response's data field and formatted before it
                // is shown.
                String doReceiveUnfreezeAmount = MoneyFormatUtils.formatMoney(JSON.parseObject(result, GReceiveModel.class).getData());
                Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                receiveDialog = dialog;
                View popView = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_receiveredwalletsuccess, null,dialog,true);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView money = popView.findViewById(R.id.money);
                RelativeLayout relRoot = popView.findViewById(R.id.relRoot);
                ImageView cancel = popView.findViewById(R.id.cancel);
                money.setTypeface(Typeface.createFromAsset(activity.getAssets(),"fonts/DIN Alternate Bold.ttf"));
                money.setText(doReceiveUnfreezeAmount);
                cancel.setOnClickListener(new DialogDismissClickListener(dialog, 4));
                // Every dismissal, including the close button, goes through DismissDispatcher,
                // which is given this activity.
                dialog.setOnDismissListener(new DismissDispatcher(this));
                rotationAnimator = ObjectAnimator.ofFloat(relRoot, "rotationY", 0.5f, 360f);
                introScaleXAnimator =ObjectAnimator.ofFloat(relRoot, "scaleX", 0.1f,0.7f);
                introScaleYAnimator = ObjectAnimator.ofFloat(relRoot, "scaleY", 0.1f,0.7f);
                fadeAnimator = ObjectAnimator.ofFloat(relRoot, "alpha", 0f,0.2f,0.4f,0.6f,0.8f,1f);
                bounceScaleXAnimator = ObjectAnimator.ofFloat(relRoot, "scaleX", 0.7f, 1.1f, 1f, 1.1f, 1f);
                bounceScaleYAnimator = ObjectAnimator.ofFloat(relRoot, "scaleY", 0.7f, 1.1f, 1f, 1.1f, 1f);
                AnimatorSet bounceSet = new AnimatorSet();
                bounceSet.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
                bounceSet.setDuration(1500); // 每次动画执行周期 1.5 秒
                // Intro: one full rotationY turn while scaling from 0.1 to 0.7 and fading in, over
                // 1000 ms. Its listener is given bounceSet to run next.
                AnimatorSet star = new AnimatorSet();
                introAnimatorSet = star;
                star.play(rotationAnimator).with(introScaleXAnimator).with(introScaleYAnimator).with(fadeAnimator);
                star.setDuration(1000); // 起动画  周期一秒
                star.start();
                // The listener is attached after start; this still catches the end event, because
                // that event only arrives once the 1000 ms have passed.
                star.addListener(new ReceiveAnimationListener(this, bounceSet));
                //关闭按钮动画
                bounceSet.addListener(new CancelButtonListener(this,cancel));
                break;
        }
    }


    /**
     * Both bound views arrive here. ClickDebounce drops quick repeats on top of the debouncing
     * listener the binding installs.
     */
    @OnClick({R.id.cumulativeAmount,  R.id.viewRecords})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.viewRecords://查看领取记录
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = PickUpRecordActivity.class;
                // The extra carries the formatted total from the last load, which is null if no
                // load has succeeded yet.
                builder.getExtras().putString("unfreezeTotalAmount", unfreezeTotalAmount);
                builder.start();
                break;
            case R.id.cumulativeAmount://点击包子领取钱
                //首先判断红包活动情况
                if(status == 2){
                    ShortToast.showToast(activity, "活动已结束！");
                    return;
                }
                // Checked after status, so an ended campaign shows the ended message even when the
                // threshold was reached.
                if(!canReceive){
                    ShortToast.showToast(activity, "累计交易金额不足，暂无法领取！");
                    return;
                }
                // Sends unfreezeId to the receive endpoint. The reply is handled by
                // ReceiveFundsObserver, which is given the presenter.
                if (canReceive){
                    EmptyPresenter redEnvelopePresenter = (EmptyPresenter) presenter;
                    ApiService.receiveUnfreezeAmount(unfreezeId).compose(RxSchedulersHelper.io_main())
                            .subscribe(new ReceiveFundsObserver(redEnvelopePresenter));
                }
                break;
        }
    }

    /**
     * super.onDestroy runs first. After it, the dialog, the Timer and the animators held in fields
     * are stopped, so none keeps running against the finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dismiss listener would refresh, so it is cleared before the dialog is dismissed.
        if (receiveDialog != null && receiveDialog.isShowing()) {
            receiveDialog.setOnDismissListener(null);
            receiveDialog.dismiss();
        }
        receiveDialog = null;
        // Cancelling the Timer discards its scheduled fill task and lets its thread end.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // 释放所有动画资源，防止内存泄漏
        if (cumulativeAnimatorSet != null) {
            cumulativeAnimatorSet.removeAllListeners();
            cumulativeAnimatorSet.cancel();
            cumulativeAnimatorSet = null;
        }
        releaseAnimators();
    }

    /**
     * Toasts the message and stops the waiting dialog and the refresh spinner, so neither stays
     * visible after a failure.
     */
    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
    }

    // 释放动画资源的方法
    public final void releaseAnimators() {
        // Its listener would start the bounce on end, so it is removed before cancelling.
        if (introAnimatorSet != null) {
            introAnimatorSet.removeAllListeners();
            introAnimatorSet.cancel();
            introAnimatorSet = null;
        }
        // Each animator is cancelled and then nulled. Cancelling an animator that has already
        // finished has no effect.
        if (cumulativeScaleXAnimator != null) {
            cumulativeScaleXAnimator.cancel();
            cumulativeScaleXAnimator = null;
        }
        if (cumulativeScaleYAnimator != null) {
            cumulativeScaleYAnimator.cancel();
            cumulativeScaleYAnimator = null;
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        if (introScaleXAnimator != null) {
            introScaleXAnimator.cancel();
            introScaleXAnimator = null;
        }
        if (introScaleYAnimator != null) {
            introScaleYAnimator.cancel();
            introScaleYAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        // The bounce animators are reached through these fields, because bounceSet itself is not
        // stored.
        if (bounceScaleXAnimator != null) {
            bounceScaleXAnimator.cancel();
            bounceScaleXAnimator = null;
        }
        if (bounceScaleYAnimator != null) {
            bounceScaleYAnimator.cancel();
            bounceScaleYAnimator = null;
        }
    }

    // 加载解冻信息
    public final void loadUnfreezeInfo(final boolean isRefresh) {
        // The cast relies on createPresenter returning an EmptyPresenter.
        EmptyPresenter redEnvelopePresenter = (EmptyPresenter) presenter;
        ApiService.getUnfreezeInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new UnFreezeObserver(redEnvelopePresenter, isRefresh));
    }
}
