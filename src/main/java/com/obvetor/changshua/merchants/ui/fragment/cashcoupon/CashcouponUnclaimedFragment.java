/*
 * Lists the merchant's unclaimed cash coupons with pull-to-refresh and paging, and lets a row be
 * claimed with an animated success dialog. initView reads dmCode, wires the refresh, load-more and
 * item-click listeners and binds the adapter to rowList, after which initData loads the first
 * page. showResult handles two result types: 100 fills rowList from a voucher query sent with
 * status 1, and 101 answers a claim by showing the coupon held in rowsDTO. The dialog's animators
 * live in fields so that releaseAnimators, called from onDestroy, can cancel them.
 */
package com.obvetor.changshua.merchants.ui.fragment.cashcoupon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.UnclaimedModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.CouponHistoryActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import app.presenter.GatedResultObserver;
import app.presenter.CodePresenter;

import mvp.BasePresenter;

import view.ErrorResultView;

import app.util.ClickDebounce;
import util.ShortToast;
import app.util.MoneyFormatUtils;
import app.util.IntentBuilder;
import app.util.UriUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.UnclaimedAdapter;

import base.BaseFragment;

import coupon.AnimatorEndListener;
import coupon.AnimatorStartListener;
import coupon.UnclaimedItemClickListener;
import coupon.UnclaimedPageListener;

import app.dialog.DialogWindowHelper;

import app.wallet2.DismissDispatcher;

import ui.click.DialogDismissClickListener;

import text.StringBuilderFactory;

public class CashcouponUnclaimedFragment extends BaseFragment implements ErrorResultView {
    /**
     * Read only by the list result: false clears rowList before the new rows go in, and true
     * appends them to the rows already held.
     */
    public boolean isRefresh;
    public UnclaimedAdapter adapter;
    /**
     * Code handed to the refresh listener; the load-more listener gets 1, which is the only
     * difference between the two UnclaimedPageListener instances.
     */
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.ly_rule)
    public LinearLayout ly_rule;
    @BindView(R.id.ly_history)
    public LinearLayout ly_history;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public int page = 1;
    public int pageSize = 20;
    /**
     * Status value sent with every query; it is 1 here, where the claimed fragment sends 2 with
     * otherwise the same fields.
     */
    public int status = 1;
    public String dmCode;
    public int type = 1;
    /**
     * Backing list for the adapter; showResult fills and clears it in place and then notifies the
     * adapter.
     */
    public List<UnclaimedModel.DataDTO.RowsDTO> rowList = new ArrayList<>();
    /**
     * Row whose claim is pending: the claim result (type 101) reads the amounts, dates and pay
     * types for the success dialog from here, so it must be set before that result arrives, and a
     * null here fails there.
     */
    public UnclaimedModel.DataDTO.RowsDTO rowsDTO;
    /**
     * Reused for every success dialog and cleared before each fill, so names never carry over from
     * an earlier claim.
     */
    public List<String> payNameList = new ArrayList<>();

    public Animation rotateAnimation;
    /**
     * Kept in fields rather than locals so that releaseAnimators can cancel the ones still
     * running.
     */
    public ObjectAnimator rotateYAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator, bounceScaleXAnimator, bounceScaleYAnimator;
    private AnimatorSet startAnimSet;

    @Override
    public BasePresenter createPresenter() {
        // fetchList casts presenter to CodePresenter, so this must keep returning that type.
        return new CodePresenter();
    }

    @Override
    public void initData() {
        fetchList(true);
    }

    @Override
    public void initView(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dmCode = bundle.getString("dmCode");
        }
        refreshLayout.setOnRefreshListener(new UnclaimedPageListener(this, DEFAULT_CODE));
        refreshLayout.setOnLoadMoreListener(new UnclaimedPageListener(this, 1));
        adapter = new UnclaimedAdapter(getActivity(), R.layout.item_unclaimed, rowList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setRecyclerViewOnItemClickListener(new UnclaimedItemClickListener(this));
    }

    // 释放动画
    public final void releaseAnimators() {
        // Its listener would start the light's turn on end, so it is removed before cancelling.
        if (startAnimSet != null) {
            startAnimSet.removeAllListeners();
            startAnimSet.cancel();
            startAnimSet = null;
        }
        // Each field is cancelled and then nulled behind a null check, so calling this before any
        // claim dialog, or twice, does nothing extra.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if (rotateYAnimator != null) {
            rotateYAnimator.cancel();
            rotateYAnimator = null;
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
    }

    public final void fetchList(boolean refresh) {
        CodePresenter presenter = (CodePresenter) this.presenter;
        // Same query as the claimed list except for status; every value is read from the fields
        // when this runs.
        MerchantApi2.queryVoucherList(page, pageSize, dmCode, status, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new GatedResultObserver(presenter, refresh));
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int type, String json) {
        switch (type) {
            case 100://获取待领取优惠券
                UnclaimedModel unclaimedModel = JSON.parseObject(json, UnclaimedModel.class);
                // Any code other than 1 shows the server message and ends both indicators, leaving
                // the list and the empty view unchanged.
                if (unclaimedModel.getCode() == 1) {
                    List<UnclaimedModel.DataDTO.RowsDTO> rowsDTOList = unclaimedModel.getData().getRows();
                    if (!isRefresh) {
                        rowList.clear();
                    }
                    rowList.addAll(rowsDTOList);
                    // The empty view follows the server total: only a total of 0 shows it.
                    noDataLin.setVisibility(unclaimedModel.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // There is no more data once the held rows reach the total: with a total of 30
                    // and pages of 20, holding 20 rows leaves load-more on and holding 30 turns it
                    // off.
                    refreshLayout.setNoMoreData(unclaimedModel.getData().getTotal() > rowList.size() ? false : true);
                    adapter.notifyDataSetChanged();
                } else {
                    ShortToast.showToast(getActivity(), unclaimedModel.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                break;
            case 101://领取优惠券

                // Only code and message are read from the claim reply; the coupon details come
                // from rowsDTO, not from this JSON.
                BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
                if (baseModel.getCode() == 1) {
                    UnclaimedModel.DataDTO.RowsDTO rowsDTO = this.rowsDTO;

                    Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                    View dialogView = View.inflate(getActivity(), R.layout.dialog_receivesuccessfully, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(true);//用户可以点击空白处关闭dialog
                    //获得dialog的window窗口
                    Window window = dialog.getWindow();
                    window.setWindowAnimations(R.style.main_menu_animStyle);//设置窗口弹出动画
                    //设置dialog的宽为屏幕的宽
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Scaling by 1.0f keeps the full width: a 1080-pixel screen gives a 1080-pixel
                    // dialog.
                    params.width = (int) (UriUtils.getScreenWidth(getActivity()) * 1.0f);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                    // The dialog is shown before its child views are looked up and filled; the
                    // lookups go through dialogView, which setContentView attached.
                    dialog.show();
                    ImageView img_bg = dialogView.findViewById(R.id.img_bg);
                    ImageView iv_gif = dialogView.findViewById(R.id.iv_gif);
                    LinearLayout relRoot = dialogView.findViewById(R.id.relRoot);
                    IconFontTextView voucherAmount = dialogView.findViewById(R.id.voucherAmount);
                    TextView deadlineTime = dialogView.findViewById(R.id.deadlineTime);
                    TextView merVoucherName = dialogView.findViewById(R.id.merVoucherName);
                    TextView voucherId = dialogView.findViewById(R.id.voucherId);
                    TextView voucherTransAmount = dialogView.findViewById(R.id.voucherTransAmount);
                    TextView tv_name = dialogView.findViewById(R.id.tv_name);
                    LinearLayout ly_ok = dialogView.findViewById(R.id.ly_ok);
                    voucherAmount.setText(MoneyFormatUtils.formatMoneyString(rowsDTO.getVoucherAmount()));//优惠金额
                    // Every hyphen becomes a dot and only the text before the first space is kept,
                    // so a value shaped YYYY-MM-DD hh:mm:ss shows as YYYY.MM.DD; with no space the
                    // whole value is kept.
                    deadlineTime.setText("有效期至:"+rowsDTO.getDeadlineTime().replaceAll("-", ".").split(" ")[0]);//到期时间
                    merVoucherName.setText(rowsDTO.getVoucherTemplateName());//券名称
                    voucherId.setText("ID:" + rowsDTO.getVoucherId());//券id
                    voucherTransAmount.setText(MoneyFormatUtils.formatMoneyString(rowsDTO.getVoucherTransAmount()) + "元");//交易多少金额可以使用优惠券
                    payNameList.clear();
                    // An empty pay list leaves tv_name with whatever text the layout gives it.
                    if (rowsDTO.getPayList().size() > 0) {
                        for (int i = 0; i < rowsDTO.getPayList().size(); i++) {
                            // Codes 1, 2 and 3 map to a name; any other code adds nothing, so the
                            // joined text may hold fewer names than the list has entries.
                            if (rowsDTO.getPayList().get(i) == 1) {
                                payNameList.add("刷卡");
                            } else if (rowsDTO.getPayList().get(i) == 2) {
                                payNameList.add("扫码");
                            } else if (rowsDTO.getPayList().get(i) == 3) {
                                payNameList.add("云闪付");
                            }
                        }

                        // 以逗号拼接支付方式名称
                        StringBuilder prefix = StringBuilderFactory.create("限");
                        StringBuilder joined = new StringBuilder();
                        Iterator<String> iterator = payNameList.iterator();
                        // The separator is written only between names, never after the last: three
                        // names give two commas, and an empty name list gives an empty string.
                        if (iterator.hasNext()) {
                            while (true) {
                                joined.append(iterator.next());
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                joined.append(",");
                            }
                        }
                        // The prefix builder is followed by the joined names and then 交易: a pay
                        // list of 1 and 3 puts 刷卡,云闪付 between them, and a list with no known code
                        // puts nothing there.
                        tv_name.setText(prefix.append(joined.toString()).append("交易").toString());//交易类型
                    }

                    ly_ok.setOnClickListener(new DialogDismissClickListener(dialog,15));
                    dialog.setOnDismissListener(new DismissDispatcher(this));
                    /** 在这里实现自定义动画 **/
                    //以自定义view中的某个属性为主题设置动画实现自定义动画
                    rotateYAnimator = ObjectAnimator.ofFloat(relRoot, "rotationY", 0.5f, 360f);
                    // The entry scale runs from 0.1 to 0.8, while the bounce pair below starts at
                    // 0.7 and settles at 1 on the same scaleX and scaleY properties.
                    scaleXAnimator = ObjectAnimator.ofFloat(relRoot, "scaleX", 0.1f, 0.8f);
                    scaleYAnimator = ObjectAnimator.ofFloat(relRoot, "scaleY", 0.1f, 0.8f);
                    alphaAnimator = ObjectAnimator.ofFloat(relRoot, "alpha", 0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f);
                    bounceScaleXAnimator = ObjectAnimator.ofFloat(relRoot, "scaleX", 0.7f, 1.1f, 1f, 1.1f, 1f);
                    bounceScaleYAnimator = ObjectAnimator.ofFloat(relRoot, "scaleY", 0.7f, 1.1f, 1f, 1.1f, 1f);
                    // Stored as startAnimSet so that releaseAnimators can detach its listener and
                    // cancel it.
                    AnimatorSet startAnim = new AnimatorSet();
                    startAnimSet = startAnim;
                    AnimatorSet scaleAnim = new AnimatorSet();
                    // scaleAnim plays both bounce animators together for 1500 ms; it is not
                    // started in this method and lives only in this local, so releaseAnimators
                    // reaches it through the two bounce fields.
                    scaleAnim.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
                    scaleAnim.setDuration(1500);
                    // Rotation, entry scale and fade run together for 1000 ms each, because the
                    // set's duration applies to every child.
                    startAnim.play(rotateYAnimator).with(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                    startAnim.setDuration(1000);
                    startAnim.start();//开始显示动画图层动画
                    // The listener is attached after start(), so the start callback that start()
                    // itself delivers does not reach it; later callbacks such as the end do.
                    startAnim.addListener(new AnimatorStartListener(this, img_bg, iv_gif));

                    scaleAnim.addListener(new AnimatorEndListener(this));

                } else {
                    // A failed claim only shows the message: there is no dialog and no animators,
                    // and the list is left as it was.
                    ShortToast.showToast(getActivity(), baseModel.getMessage());
                }
                break;
        }
    }


    @OnClick({R.id.ly_rule, R.id.ly_history})
    public void onClick(View view) {
        // A quick repeat tap is dropped here, on top of the binding's debouncing listener.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.ly_rule:
                String content = "1.单笔交易只能返现一张现金券；\n" +
                        "2.单笔交易符合多张券规则，优先返现面额较大的现金券。\n" +
                        " *活动最终解释归示例支付所有。";
                Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                View dialogView = View.inflate(getActivity(), R.layout.dialog_unclaimed, null);
                dialog.setContentView(dialogView);
                // Back presses and outside taps do not close the rules dialog, so closing it is
                // left to tv_ok's listener.
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                tx_rule.setText(content);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(new DialogDismissClickListener(dialog,14));
                break;
            case R.id.ly_history://查看历史
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = CouponHistoryActivity.class;
                // The history screen is opened with this list's dmCode.
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
                break;
        }
    }

    // 组件销毁时主动释放动画
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy and cancels the claim dialog's animators, so none keeps
        // running against the dialog's views once the fragment is destroyed.
        releaseAnimators();
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
        dismissLoading();
        if (refreshLayout.isLoading()) {
            // Only a failure during load-more lowers page, for example from 2 to 1; a failed
            // refresh leaves it unchanged.
            page--;
        }
        // Both are finished because either indicator may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_couponunclaimed;
    }
}
