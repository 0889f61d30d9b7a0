/*
 * Shows the merchant's unfreeze red-packet activity: the presenter from createPresenter loads the
 * data, showUnFreeze copies id, state, transaction amount and threshold into fields and draws
 * colours, texts and a wave filled to their ratio, and onClick reads those same fields before
 * sending the claim request. showBalance builds a top dialog with the formatted amount and plays a
 * 1000 ms entry set that carries a BounceAnimatorListener given the 1500 ms bounce set. EventBus
 * is registered in initView and unregistered in onDestroy; in between, a "reflashFreeze" string
 * triggers a reload. onDestroy also dismisses the dialog and cancels each animator it kept, then
 * posts "reflashIncome".
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.wave.MultiWaveHeader;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.ApiService;

import ui.click.DialogDismissClickListener;

import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;

import app.listener.ListenerDispatcher;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.ReceiveObserver;
import app.wallet.UnfreezeInfoPresenter;

import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;

import view.UnfreezeView;

import wallet.BounceAnimatorListener;

public class UnFreezeActivity extends BaseActivity implements UnfreezeView {
    /**
     * 0 is one of the two state values, with 1, that showUnFreeze draws as running and that
     * onClick lets through.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * The title id is taken from butterknife.R, not the app's R, and the generated binding looks
     * it up through the same class, so both must change together.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /*刷新*/
    @BindView(R.id.smartLayout)
    public SwipeRefreshLayout refreshLayout;
    /*海浪*/
    @BindView(R.id.waveHeader)
    public MultiWaveHeader waveHeader;
    /*填充图*/
    @BindView(R.id.progressMax)
    public ImageView progressMax;
    /*状态图标*/
    @BindView(R.id.activityImg)
    public ImageView activityImg;
    /*状态字段*/
    @BindView(R.id.activityTv)
    public TextView activityTv;

    /*触发金额*/
    @BindView(R.id.cumulativeMonery)
    public TextView cumulativeMonery;
    /*领取红包额度  活动最高可领取额*/
    @BindView(R.id.envelopeMonery)
    public TextView envelopeMonery;
    /**
     * This label and the two below only change colour: state 0 or 1 gives text_font_color, any
     * other state gives text_font_color2.
     */
    @BindView(R.id.cumulativeMoneryTv)
    public TextView cumulativeMoneryTv;
    @BindView(R.id.envelopeMoneryTv)
    public TextView envelopeMoneryTv;
    @BindView(R.id.envelopeMoneryTv2)
    public TextView envelopeMoneryTv2;
    /*累计交易额*/
    @BindView(R.id.cumulativeTransactionsTotal)
    public TextView cumulativeTransactionsTotal;
    /*单位*/
    @BindView(R.id.cumulativeTransactionsTotalType)
    public TextView cumulativeTransactionsTotalType;
    /*活动截至时间*/
    @BindView(R.id.deadlineTime)
    public TextView deadlineTime;
    /*领取按钮 状态为2时置灰且不可领取*/
    @BindView(R.id.receive)
    public TextView receive;
    /*红包ID*/
    public String id;
    /*状态*/
    public int state;
    /*当前交易*/
    public double transAmount;
    /*触发条件*/
    public double thawAmountThreshold;

    /*动画*/
    public ObjectAnimator rotationAnimator;
    /**
     * Each animator is stored in a field, replacing the previous one, so onDestroy can cancel
     * whatever the latest showBalance call created.
     */
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public ObjectAnimator alphaAnimator;
    /**
     * The bounce pair starts at 0.7, the scale where scaleXAnimator and scaleYAnimator stop, so
     * the card continues from the size the entry set left it at.
     */
    public ObjectAnimator bounceScaleXAnimator;
    public ObjectAnimator bounceScaleYAnimator;
    /**
     * Only the most recent success dialog is held; onDestroy dismisses it if it is still showing.
     */
    private Dialog receiveDialog;
    /**
     * Holds the latest entry set so onDestroy can strip its listener and cancel it.
     */
    private AnimatorSet entryAnimSet;


    /**
     * 领取成功回调接口
     * @param freezeMoney
     */
    @Override
    public void showBalance(double freezeMoney) {
        // The amount is formatted once and shown only in the dialog's money view.
        String balance = MoneyFormatUtils.formatMoney(freezeMoney);
        // 提示显示
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        receiveDialog = dialog;
        View dialogView = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_receivesuccess, null, dialog, false);
        // Gravity, window style, width and height are passed here; the text and the animations are
        // set up only after this call.
        DialogWindowHelper.showDialogWindow(dialog, Gravity.TOP | Gravity.CENTER_HORIZONTAL, R.style.main_menu_animStyle, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView money = dialogView.findViewById(R.id.money);
        RelativeLayout relRoot = dialogView.findViewById(R.id.relRoot);
        TextView yes = dialogView.findViewById(R.id.yes);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        // 设置字体
        Typeface mFase = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        // The DIN Alternate Bold asset is loaded again on each call and also in initView; the name
        // must match the assets file exactly, space included, or createFromAsset throws.
        money.setTypeface(mFase);
        money.setText(balance);
        cancel.setOnClickListener(new DialogDismissClickListener(dialog, 5));
        yes.setOnClickListener(new DialogDismissClickListener(dialog, 6));
        //旋转
        rotationAnimator = ObjectAnimator.ofFloat(
                relRoot,
                "rotationY",
                0.5f,
                360.0f
        );

        //放大
        scaleXAnimator = ObjectAnimator.ofFloat(
                relRoot,
                "scaleX",
                0.1f,
                0.7f
        );
        // Same 0.1 to 0.7 range as scaleX, so the card grows evenly in both axes, while the alpha
        // animator below fades it in through five equal steps from 0 to 1.
        scaleYAnimator = ObjectAnimator.ofFloat(
                relRoot,
                "scaleY",
                0.1f,
                0.7f
        );

        //透明
        alphaAnimator = ObjectAnimator.ofFloat(
                relRoot,
                "alpha",
                0.f,
                0.2f,
                0.4f,
                0.6f,
                0.8f,
                1.0f
        );

        //反弹效果
        bounceScaleXAnimator = ObjectAnimator.ofFloat(
                relRoot,
                "scaleX",
                0.7f,
                1.1f,1.0f,1.1f,1.0f
        );

        // Five values make four segments, 0.7 up to 1.1, back to 1.0, up to 1.1 again and settling
        // at 1.0: a double bounce that ends at natural size.
        bounceScaleYAnimator = ObjectAnimator.ofFloat(
                relRoot,
                "scaleY",
                0.7f,
                1.1f,1.0f,1.1f,1.0f
        );

        // 创建反弹动画集合
        AnimatorSet bounceAnimSet = new AnimatorSet();
        // Both axes bounce together.
        bounceAnimSet.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
        // A duration set on the set applies to each child, so both bounce animators take 1500 ms.
        bounceAnimSet.setDuration(1500);

        // 创建动画集合
        AnimatorSet mainAnimSet = new AnimatorSet();
        entryAnimSet = mainAnimSet;
        // All four entry animators run together, and setDuration on the set gives each 1000 ms, so
        // the rotation, the growth to 0.7 and the fade-in finish at the same moment.
        mainAnimSet.play(rotationAnimator).with(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        mainAnimSet.setDuration(1000);
        // The listener is attached after start(), so it cannot see the set's start, only its later
        // end or cancel.
        mainAnimSet.start();

        // 设置动画监听器
        mainAnimSet.addListener(new BounceAnimatorListener(this, bounceAnimSet));
    }


    @Override
    public BasePresenter createPresenter() {
        // The casts of this.presenter to UnfreezeInfoPresenter in initView, EventMessage,
        // finishRefresh and onClick rely on this returning that type.
        return new UnfreezeInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_freeze;
    }

    @Override
    public void showEmpty() {
        // The spinner stops at once; the toast and finish() are posted to the layout's queue, so
        // they run after this call returns.
        refreshLayout.setRefreshing(false);
        refreshLayout.post(() -> {
            ToastUtils.s(activity, "未发放红包，刷新无果。");
            finish();
        });
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread;
     * UnFreezeHistoryActivity posts "reflashFreeze" when it is destroyed, so coming back from the
     * history screen reloads this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Any other string is ignored, including the "reflashIncome" this activity posts in
        // onDestroy.
        if (message.equals("reflashFreeze")) {
            UnfreezeInfoPresenter presenter = (UnfreezeInfoPresenter) this.presenter;
            presenter.loadUnfreezeInfo(false);
        }
    }

    @Override
    public void showUnFreeze(GUnFreezeModel model) {
        // Kept in fields because onClick checks id, state and both amounts later.
        id = model.getId();
        state = model.getState();
        //当前交易额
        transAmount = model.getTransAmount();
        //触发金额
        thawAmountThreshold = model.getThawAmountThreshold();

        // Ratio of current amount to threshold, e.g. 3500 / 5000 = 0.7 and 8000 / 5000 = 1.6,
        // which the clamp below cuts to 1; a zero threshold with a positive amount gives Infinity,
        // also cut to 1.
        float amount = (float) (transAmount / thawAmountThreshold);
        Logger.logDebug("amount=" + amount);
        if (amount > 1) {
            amount = 1;
        }
        // At 0.7 or above both figure texts turn white, so 3500 of 5000 is white while 3400 of
        // 5000 (0.68) keeps home_color and text_font_color.
        cumulativeTransactionsTotal.setTextColor(getResources().getColor(amount >= 0.7 ? R.color.white : R.color.home_color));
        cumulativeTransactionsTotalType.setTextColor(getResources().getColor(amount >= 0.7 ? R.color.white : R.color.text_font_color));

        // State 0 or 1 colours both amounts ff4938 and the three captions text_font_color; any
        // other state greys all five with text_font_color2.
        cumulativeMonery.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.ff4938 : R.color.text_font_color2));
        envelopeMonery.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.ff4938 : R.color.text_font_color2));
        cumulativeMoneryTv.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.text_font_color : R.color.text_font_color2));
        envelopeMoneryTv.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.text_font_color : R.color.text_font_color2));
        envelopeMoneryTv2.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.text_font_color : R.color.text_font_color2));
        //设置从0-1伸长
        if (amount == 1) {
            // A full ratio reaches the wave as 0.99, so 8000 of 5000 and 5000 of 5000 both draw at
            // 0.99.
            amount -= 0.01f;
        }
        // The wave moves to the ratio over 2000 ms, slowing towards the end.
        waveHeader.setProgress(amount, new DecelerateInterpolator(), 2000);
        // The same state 0 or 1 test picks the button background, the status icon and the status
        // text; every other value gets the ended look.
        receive.setBackgroundResource(state == 0 || state == 1 ? R.drawable.shape_home_20 : R.drawable.shape_color6_20);
        activityImg.setBackgroundResource(state == 0 || state == 1 ? R.mipmap.activitying : R.mipmap.activityend);
        activityTv.setText(state == 0 || state == 1 ? "活动进行中" : "活动已结束");

        cumulativeMonery.setText(MoneyFormatUtils.formatMoney(thawAmountThreshold) + "元");
        envelopeMonery.setText("最高" + MoneyFormatUtils.formatMoney(model.getMaxAmount()) + "元");
        cumulativeTransactionsTotal.setText(MoneyFormatUtils.formatMoney(transAmount));
        // Every hyphen in the returned time text becomes a dot before the 截止时间： prefix is added.
        deadlineTime.setText("截止时间：" + model.getThawEffectiveTime().replaceAll("-", "."));
    }


    /**
     * Called when a claim completes: reloads the info. Like the pull-to-refresh reload, and unlike
     * the first load in initView, it passes false.
     */
    @Override
    public void finishRefresh() {
        UnfreezeInfoPresenter presenter = (UnfreezeInfoPresenter) this.presenter;
        presenter.loadUnfreezeInfo(false);
    }

    @Override
    public void initView() {
        // Pairs with the unregister at the end of onDestroy; EventMessage only receives events
        // between the two.
        EventBus.getDefault().register(this);
        UnfreezeInfoPresenter presenter = (UnfreezeInfoPresenter) this.presenter;
        presenter.loadUnfreezeInfo(true);
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));

        // Here only the accumulated total gets the DIN font; the dialog's amount gets it in
        // showBalance.
        Typeface mFase = Typeface.createFromAsset(activity.getAssets(),
                "fonts/DIN Alternate Bold.ttf");
        cumulativeTransactionsTotal.setTypeface(mFase);
        // Left closes this screen; right opens UnFreezeHistoryActivity, whose onDestroy posts the
        // reload string this screen listens for.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();

            }

            @Override
            public void rightClick() {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = UnFreezeHistoryActivity.class;
                builder.start();
            }
        });
    }

    @OnClick({R.id.receive})
    public void onClick(View view) {
        // The id check keeps any other view routed to this method from sending a claim.
        if (view.getId() == R.id.receive) {
            // Only state 2 stops here, and without a message; any other value, including ones
            // showUnFreeze draws as ended, goes on to the amount check.
            if (state == 2) return;
            //领取条件
            if (transAmount < thawAmountThreshold) {
                // Example: 4999.5 against a 5000 threshold stops here with this toast; 5000
                // against 5000 passes, since an equal amount is enough.
                ToastUtils.s(activity, "累计交易金额不足，暂无法领取！");
                return;
            }
            UnfreezeInfoPresenter presenter = (UnfreezeInfoPresenter) this.presenter;
            // The claim is sent with the id from the last showUnFreeze, and its result goes to a
            // ReceiveObserver built with the presenter, not to this activity directly.
            ApiService.receiveUnfreeze(id).compose(RxSchedulersHelper.io_main()).subscribe(new ReceiveObserver(presenter));
        }
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Puts msg in the base class's waiting dialog rather than a toast; hideLoading closes it.
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.s(activity, msg);
        // A failed reload stops the pull-to-refresh spinner too.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the cleanup below only touches fields of this class.
        super.onDestroy();

        // The dialog is dismissed, then each animator is cancelled and its field cleared. The
        // entry set loses its listener first, so it does not start the bounce on end.
        if (receiveDialog != null && receiveDialog.isShowing()) {
            receiveDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so neither it nor its views stay
        // referenced.
        receiveDialog = null;
        if (entryAnimSet != null) {
            entryAnimSet.removeAllListeners();
            entryAnimSet.cancel();
            entryAnimSet = null;
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleYAnimator = null;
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
        // Posted while still registered, so EventMessage also receives this string on the main
        // thread and ignores it.
        EventBus.getDefault().post("reflashIncome");
        EventBus.getDefault().unregister(this);
    }
}
