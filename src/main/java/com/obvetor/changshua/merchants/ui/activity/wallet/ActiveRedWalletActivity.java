/*
 * Shows a merchant's frozen activity red-packet balance and lets it be claimed once accumulated
 * transactions reach a threshold. initView sets up the screen and asks UnfreezeInfoPresenter to
 * load data; the presenter answers through the UnfreezeView callbacks. The main callback is
 * showUnFreeze, which fills the texts, greys the screen out when state is 2, and schedules Timer
 * tasks for the digit roll and the progress bar. Tapping the animal image sends receiveUnfreeze
 * with the stored unfreezeId. showBalance, the claim callback, opens an animated success dialog
 * and posts "reflashIncome" on EventBus. The Timer, animators and dialog live in fields so a
 * reload can replace them and onDestroy can stop them.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;

import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;
import app.dialog.LogBuilderHelper;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.wallet.ReceiveObserver;
import app.wallet.UnfreezeInfoPresenter;
import app.wallet2.AnimalAnimatorListener;
import app.wallet2.DismissDispatcher;
import app.wallet2.ProgressTimerTask;
import app.wallet2.RotateAnimatorListener;
import app.wallet2.ViewAnimatorListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.NumberAnimTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.UnfreezeView;

import java.util.Objects;
import java.util.Timer;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * 活动红包钱包页（带解冻动画）
 */
public class ActiveRedWalletActivity extends BaseActivity implements UnfreezeView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.smartLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.receivedTheRedEnvelope)
    public IconFontTextView receivedTheRedEnvelope;
    @BindView(R.id.remainingRedPackets)
    public IconFontTextView remainingRedPackets;
    @BindView(R.id.thawAmountThreshold)
    public IconFontTextView thawAmountThreshold;
    @BindView(R.id.thawAmountThresholdBottom)
    public TextView thawAmountThresholdBottom;
    @BindView(R.id.happyImg)
    public ImageView happyImg;
    @BindView(R.id.cumulativeAmount)
    public IconFontTextView cumulativeAmount;
    @BindView(R.id.maximumAmount)
    public IconFontTextView maximumAmount;
    @BindView(R.id.progress)
    public ZzHorizontalProgressBar progress;
    @BindView(R.id.animalImg)
    public ImageView animalImg;
    @BindView(R.id.hotImg)
    public ImageView hotImg;
    @BindView(R.id.activeStatusTv)
    public TextView activeStatusTv;
    @BindView(R.id.shape1)
    public TextView shape1;
    @BindView(R.id.shape2)
    public LinearLayout shape2;
    @BindView(R.id.shape3)
    public TextView shape3;
    @BindView(R.id.shape3Left)
    public View shape3Left;
    @BindView(R.id.shape3Right)
    public View shape3Right;
    @BindView(R.id.shape4)
    public TextView shape4;
    @BindView(R.id.shape5)
    public TextView shape5;
    @BindView(R.id.shape6)
    public TextView shape6;
    @BindView(R.id.shape8)
    public TextView shape8;
    @BindView(R.id.shape7)
    public RelativeLayout shape7;
    @BindView(R.id.amount1)
    public NumberAnimTextView amount1;
    @BindView(R.id.amount2)
    public NumberAnimTextView amount2;
    @BindView(R.id.amount3)
    public NumberAnimTextView amount3;
    @BindView(R.id.amount4)
    public NumberAnimTextView amount4;
    @BindView(R.id.amount5)
    public NumberAnimTextView amount5;
    @BindView(R.id.amount6)
    public NumberAnimTextView amount6;
    @BindView(R.id.amount7)
    public NumberAnimTextView amount7;
    @BindView(R.id.amount8)
    public NumberAnimTextView amount8;
    @BindView(R.id.time)
    public TextView time;

    /**
     * Animators for the success dialog and the animal pulse; cancelAnimators cancels each one and
     * sets it back to null.
     */
    public ObjectAnimator bounceScaleXAnimator;
    public ObjectAnimator bounceScaleYAnimator;
    public ObjectAnimator animalScaleXAnimator;
    public ObjectAnimator animalScaleYAnimator;
    public ObjectAnimator rotationYAnimator;
    public ObjectAnimator ringScaleXAnimator;
    public ObjectAnimator ringScaleYAnimator;
    public ObjectAnimator alphaAnimator;
    /**
     * Endless pulse on animalImg while the threshold is met; kept so a reload can cancel it before
     * starting another.
     */
    private AnimatorSet animalPulseSet;
    /**
     * Entry animation of the success dialog, kept so cancelAnimators can detach its listener and
     * stop it.
     */
    private AnimatorSet dialogEntrySet;
    /**
     * Success dialog from the latest showBalance call, kept for onDestroy.
     */
    private Dialog receiveDialog;

    /**
     * Runs AmountRollTask and ProgressTimerTask on its own background thread; onDestroy cancels it
     * and sets it to null.
     */
    public Timer timer;
    public double pendingAmount;
    /**
     * Id sent with receiveUnfreeze, taken from the most recent loaded model; it is null until the
     * first load.
     */
    public String unfreezeId;
    /**
     * The threshold minus the transaction total, and the threshold itself, both reset on each
     * load; a threshold of 10000 with 2500 traded gives remainingAmount 7500.
     */
    public double remainingAmount, thresholdAmount;
    /**
     * Set to true only by a load where state is not 2 and the transaction total reaches the
     * threshold; onClick refuses the claim otherwise.
     */
    public boolean canUnfreeze;
    /**
     * Activity state from the model: the status text treats 0 and 1 as running, and the styling
     * treats 2 as ended.
     */
    public int state;
    /**
     * Step size computed in showUnFreeze as the transaction total divided by 100.
     */
    public double unitStep;
    /**
     * Integer and fraction halves of the formatted threshold, split at the decimal point.
     */
    public String integerPart, decimalPart;
    /**
     * Reset to 0 on each running load, before ProgressTimerTask is scheduled with this activity.
     */
    public int progressCounter = 0;
    /**
     * Value 0, used both as the length of the two empty arrays below and as the first running
     * state.
     */
    public static final int ZERO_VALUE = 0;

    public String[] placeholderNames = new String[ZERO_VALUE];
    public String[] placeholderValues = new String[ZERO_VALUE];

    /**
     * Left empty, so calling it changes nothing on screen.
     */
    @Override
    public void finishRefresh() {

    }

    /**
     * 领取回调
     */
    @Override
    public void showBalance(double balance) {
        // A new dialog is built on every call, and receiveDialog always points to the latest one.
        String money = MoneyFormatUtils.formatMoney(balance);
        final Dialog dialogs = new Dialog(activity, R.style.DialogTheme);
        receiveDialog = dialogs;
        View rootView = DialogViewInflater.inflateIntoDialog(activity,
                R.layout.dialog_receiveredwalletsuccess, null, dialogs, true);
        // Centred in the window, full width, wrap-content height, with the main_menu_animStyle
        // window animation.
        DialogWindowHelper.showDialogWindow(dialogs, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView moneyText = rootView.findViewById(R.id.money);
        RelativeLayout relRoot = rootView.findViewById(R.id.relRoot);
        ImageView cancel = rootView.findViewById(R.id.cancel);

        // The font is read from assets again on each call; initView loads the same file for the
        // eight amount cells.
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        moneyText.setTypeface(typeFace);
        moneyText.setText(money);
        // The close button only dismisses; the dismissal is then handled by the DismissDispatcher
        // set on the next line.
        cancel.setOnClickListener(clicked -> dialogs.dismiss());
        dialogs.setOnDismissListener(new DismissDispatcher(this));
        // Entry phase, all run together for 1000 ms: a full turn around the Y axis, growth from
        // 0.1 to 0.7 scale, and a fade-in through evenly spaced alpha steps.
        rotationYAnimator = ObjectAnimator.ofFloat(relRoot, "rotationY", 0.5f, 360f);
        ringScaleXAnimator = ObjectAnimator.ofFloat(relRoot, "scaleX", 0.1f, 0.7f);
        ringScaleYAnimator = ObjectAnimator.ofFloat(relRoot, "scaleY", 0.1f, 0.7f);
        alphaAnimator = ObjectAnimator.ofFloat(relRoot, "alpha", 0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f);
        // Bounce phase of 1500 ms: starts at 0.7, where the entry phase ends, overshoots to 1.1
        // twice and settles at 1.0.
        bounceScaleXAnimator = ObjectAnimator.ofFloat(relRoot, "scaleX", 0.7f, 1.1f, 1.0f, 1.1f, 1.0f);
        bounceScaleYAnimator = ObjectAnimator.ofFloat(relRoot, "scaleY", 0.7f, 1.1f, 1.0f, 1.1f, 1.0f);
        final AnimatorSet setBig = new AnimatorSet();
        setBig.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
        setBig.setDuration(1500);
        AnimatorSet setAll = new AnimatorSet();
        dialogEntrySet = setAll;
        setAll.play(rotationYAnimator).with(ringScaleXAnimator).with(ringScaleYAnimator).with(alphaAnimator);
        setAll.setDuration(1000);
        setAll.start();
        // RotateAnimatorListener receives setBig, the bounce set, which links the two phases; it
        // is attached only after start() has been called.
        setAll.addListener(new RotateAnimatorListener(this, setBig));

        // The close button view is handed to the bounce set's listener.
        setBig.addListener(new ViewAnimatorListener(this, cancel));
        // Posts a plain String event on the default EventBus, so only subscribers that take String
        // events receive it.
        EventBus.getDefault().post("reflashIncome");
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);
        // The left title button closes the screen; the right one does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // showUnFreeze replaces this Timer on each load, so this is only the first instance.
        timer = new Timer();
        // One typeface object is shared by all eight amount cells.
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        amount8.setTypeface(typeFace);
        amount7.setTypeface(typeFace);
        amount6.setTypeface(typeFace);
        amount5.setTypeface(typeFace);
        amount4.setTypeface(typeFace);
        amount3.setTypeface(typeFace);
        amount2.setTypeface(typeFace);
        amount1.setTypeface(typeFace);

        // Pull-to-refresh and the first load both call loadUnfreezeInfo(true); the spinner is
        // stopped in showEmpty and showError.
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((UnfreezeInfoPresenter) presenter).loadUnfreezeInfo(true);
            }
        });
        //资金金额提示
        ((UnfreezeInfoPresenter) presenter).loadUnfreezeInfo(true);
    }

    /**
     * 取消转圈圈
     */
    @Override
    public void hideLoading() {
        // Closes the waiting dialog that showToast opens.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Despite the method name, this shows the waiting dialog with msg as its text rather than
        // a toast.
        showWaitingDialog(msg);
    }

    @Override
    public void showEmpty() {
        // Only stops the refresh spinner; the values already shown stay as they were.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        ShortToast.showToast(activity, msg);
        // A failed reload stops the pull-to-refresh spinner too.
        refreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.animalImg, R.id.viewRecords})
    public void onClick(View v) {
        // viewRecords opens PickUpRecordActivity, and animalImg attempts the claim.
        switch (v.getId()) {
            case R.id.viewRecords:
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = PickUpRecordActivity.class;
                builder.start();
                break;
            case R.id.animalImg:
                //未触发条件前，点击无效
                if (state == 2) {
                    ShortToast.showToast(activity, "活动已结束！");
                    return;
                }
                // The ended check runs first, so an ended activity shows its own message;
                // canUnfreeze is false after such a load anyway.
                if (!canUnfreeze) {
                    ShortToast.showToast(activity, "累计交易金额不足，暂无法领取！");
                    return;
                }
                if (canUnfreeze) {
                    UnfreezeInfoPresenter unfreezePresenter = (UnfreezeInfoPresenter) presenter;
                    // If no presenter is set, this throws NullPointerException before any request
                    // is sent.
                    Objects.requireNonNull(unfreezePresenter);
                    // The request uses the id from the last load, and ReceiveObserver is built on
                    // the same presenter.
                    ApiService.receiveUnfreeze(unfreezeId)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new ReceiveObserver(unfreezePresenter));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dismiss listener would reload, so it is cleared before the dialog is dismissed.
        if (receiveDialog != null && receiveDialog.isShowing()) {
            receiveDialog.setOnDismissListener(null);
            receiveDialog.dismiss();
        }
        receiveDialog = null;
        // stopNestedScroll is called on each of the eight amount views in turn.
        amount1.stopNestedScroll();
        amount2.stopNestedScroll();
        amount3.stopNestedScroll();
        amount4.stopNestedScroll();
        amount5.stopNestedScroll();
        amount6.stopNestedScroll();
        amount7.stopNestedScroll();
        amount8.stopNestedScroll();
        // Cancelling ends both the digit-roll task and the progress task still queued on the timer
        // thread.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The animators are stopped last, after the dialog has been dismissed.
        cancelAnimators();

    }

    @Override
    public void showUnFreeze(GUnFreezeModel bean) {
        // A null model leaves the screen and every field as they were, including the running
        // timer.
        if (bean == null) {
            return;
        }
        // unfreezeId and state are stored for onClick and the styling below.
        this.unfreezeId = bean.getId();
        this.state = bean.getState();

        //累计领取金额
        receivedTheRedEnvelope.setText(MoneyFormatUtils.formatMoney(bean.getUnfreezeTotalAmount()));
        //剩余红包金额
        remainingRedPackets.setText(MoneyFormatUtils.formatMoney(bean.getFreezeAmount() - bean.getUnfreezeTotalAmount()));
        // Only 0 and 1 read as running here; every other value reads as ended, while the styling
        // below tests for 2 alone.
        activeStatusTv.setText(state == ZERO_VALUE || state == 1 ? "活动进行中" : "活动已结束");

        //触发交易额
        thawAmountThreshold.setText(MoneyFormatUtils.formatMoney(bean.getThawAmountThreshold()));
        cumulativeAmount.setText("¥ " + MoneyFormatUtils.formatMoney(bean.getTransAmount()));
        //封顶金额
        maximumAmount.setText("最高" + MoneyFormatUtils.formatMoney(bean.getMaxAmount()));
        time.setText("截止时间：" + bean.getThawEffectiveTime());

        // From here on, each view takes a grey ended look when state is 2 and its running colours
        // otherwise.
        happyImg.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        shape1.setBackgroundResource(state == 2 ? R.drawable.shape_activeend2_6 : R.drawable.shape_home_10);

        shape1.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.white));
        shape2.setBackgroundResource(state == 2 ? R.drawable.shape_activeend_10 : R.drawable.ffe5e5_6_shape);

        thawAmountThreshold.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        thawAmountThresholdBottom.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));

        shape3.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.ff7344));
        shape3Left.setBackgroundResource(state == 2 ? R.drawable.ovrea_999999 : R.drawable.ovrea_ff7344);
        shape3Right.setBackgroundResource(state == 2 ? R.drawable.ovrea_999999 : R.drawable.ovrea_ff7344);
        shape4.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        shape5.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        shape6.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));

        amount1.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount2.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount3.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount4.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount5.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount6.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount7.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        amount8.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));

        amount8.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount7.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount6.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount5.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount4.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount3.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount2.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);
        amount1.setBackgroundResource(state == 2 ? R.drawable.shape_activend2_2 : R.drawable.ffe5e5_2_shape);

        shape7.setBackgroundResource(state == 2 ? R.drawable.shape_activeend2_6 : R.drawable.ffe5e5_6_shape);
        shape8.setBackgroundResource(state == 2 ? R.drawable.shape_activeend2_6 : R.drawable.ffe5e5_6_shape);

        shape8.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));

        cumulativeAmount.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        maximumAmount.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        //进度
        progress.setGradientFrom(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        progress.setGradientTo(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.home_color));
        hotImg.setImageResource(state == 2 ? R.mipmap.activehotend : R.mipmap.activehot);
        activeStatusTv.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.text_font_color));
        activeStatusTv.setTextColor(getResources().getColor(state == 2 ? R.color.tv_text_uncheck : R.color.text_font_color));
        // The eighth amount cell is made visible only for thresholds of at least 100000; this
        // method never hides it again.
        if (bean.getThawAmountThreshold() >= 100000) {
            amount8.setVisibility(View.VISIBLE);
        }

        // Cleared first, so a load that is ended or below the threshold blocks claims even if the
        // previous load allowed them.
        canUnfreeze = false;
        remainingAmount = bean.getThawAmountThreshold() - bean.getTransAmount();
        thresholdAmount = bean.getThawAmountThreshold();

        // Both halves rely on the formatted string containing a '.'; without one, index 1 throws.
        // For example, "10000.00" splits into "10000" and "00".
        integerPart = MoneyFormatUtils.formatMoney(bean.getThawAmountThreshold()).split("\\.")[0];
        decimalPart = MoneyFormatUtils.formatMoney(bean.getThawAmountThreshold()).split("\\.")[1];
        //进度条的值
        float progressValue = (float) (bean.getTransAmount() / bean.getThawAmountThreshold());
        // The previous timer is cancelled, stopping the tasks of the earlier load, and a fresh one
        // is created here, since a cancelled Timer cannot accept new tasks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Because the threshold minus remainingAmount equals the transaction total, this is the
        // total over 100: 2500 traded gives 25 per step.
        double periodValue = (bean.getThawAmountThreshold() - remainingAmount) / 100;
        unitStep = periodValue;
        LogBuilderHelper.appendAndLog(new StringBuilder("每20毫秒需要减少的值periodValue=").append(periodValue).append(" oldUnitStr="), decimalPart);
        // Runs on the Timer's own thread every 20 ms after a 10 ms delay. Each refresh schedules
        // it on the new timer.
        timer.schedule(new AmountRollTask(this), 10, 20);

        //活动没结束
        if (state != 2) {
            // Running activity: these gradient colours replace the ones set for the bar above.
            progress.setGradientFrom(getResources().getColor(R.color.earningtopcolor));
            progress.setGradientTo(getResources().getColor(R.color.earningtopcolor2));
            // Left padding is 28 dp while running and 16 dp once ended.
            cumulativeAmount.setPadding(DensityUtils.dipToPx(activity, 28), 0, 0, 0);
            progressCounter = 0;
            //达到触发条件
            if (progressValue >= 1) {
                // Clamped so a total above the threshold still fills the bar exactly: 12000 traded
                // against 10000 gives 1.2, which is kept as 1 and later becomes 100.
                progressValue = 1;
                canUnfreeze = true;
                // The old pulse is cancelled first so that repeated reloads do not stack endless
                // animations on animalImg.
                if (animalPulseSet != null) {
                    animalPulseSet.cancel();
                }
                // Each cycle swells from 0.7 to 1.0 and back, over the 3000 ms set on the
                // AnimatorSet.
                animalScaleXAnimator = ObjectAnimator.ofFloat(animalImg, "scaleX", 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f);
                animalScaleYAnimator = ObjectAnimator.ofFloat(animalImg, "scaleY", 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f);
                // Repeats forever, so it runs until the next refresh or cancelAnimators in onDestroy stops it.
                animalScaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                animalScaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                final AnimatorSet setBig = new AnimatorSet();
                animalPulseSet = setBig;
                setBig.play(animalScaleXAnimator).with(animalScaleYAnimator);
                setBig.setDuration(3000);
                setBig.start();

                setBig.addListener(new AnimalAnimatorListener(this));
            }
            if (progressValue != 0) {
                // The value is truncated, not rounded, so 0.257 becomes 25.
                int progressInt = (int) (progressValue * 100);
                //每隔多少毫秒执行一次
                // Starts at once and repeats every 20 ms toward progressInt.
                timer.schedule(new ProgressTimerTask(this, progressInt), 0, 20);
            } else {
                // With nothing traded, the bar is set to 0 directly and no progress task is
                // scheduled.
                progress.setProgress(0);
            }

        } else {
            // Ended activity: a white bar is set straight to its final value with no animation.
            cumulativeAmount.setPadding(DensityUtils.dipToPx(activity, 16), 0, 0, 0);
            progress.setGradientFrom(getResources().getColor(R.color.white));
            progress.setGradientTo(getResources().getColor(R.color.white));
            // progressValue is not clamped in this branch, so 0.4 gives 40 and 1.2 gives 120.
            progress.setProgress((int) (progressValue * 100));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to UnfreezeInfoPresenter elsewhere in this class rely on this presenter type.
        return new UnfreezeInfoPresenter();
    }

    /**
     * 取消动画
     */
    public final void cancelAnimators() {
        // Both sets are cancelled before the single animators they play.
        if (animalPulseSet != null) {
            animalPulseSet.cancel();
            animalPulseSet = null;
        }
        // Its listener would start the bounce on end, so it is removed before cancelling.
        if (dialogEntrySet != null) {
            dialogEntrySet.removeAllListeners();
            dialogEntrySet.cancel();
            dialogEntrySet = null;
        }
        // Each field is nulled after cancelling, so repeated calls do nothing and the views are no
        // longer referenced.
        if (animalScaleXAnimator != null) {
            animalScaleXAnimator.cancel();
            animalScaleXAnimator = null;
        }
        if (animalScaleYAnimator != null) {
            animalScaleYAnimator.cancel();
            animalScaleYAnimator = null;
        }
        if (rotationYAnimator != null) {
            rotationYAnimator.cancel();
            rotationYAnimator = null;
        }
        if (ringScaleXAnimator != null) {
            ringScaleXAnimator.cancel();
            ringScaleXAnimator = null;
        }
        if (ringScaleYAnimator != null) {
            ringScaleYAnimator.cancel();
            ringScaleYAnimator = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        if (bounceScaleXAnimator != null) {
            bounceScaleXAnimator.cancel();
            bounceScaleXAnimator = null;
        }
        if (bounceScaleYAnimator != null) {
            bounceScaleYAnimator.cancel();
            bounceScaleYAnimator = null;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_memberredenvelope;
    }
}
