/*
 * Shows one card voucher's details and a paged, date-filterable log for it. initView fills the
 * header from the voucher passed in the Intent. It then attaches ActionListener instances to
 * refresh, load-more, item clicks and the date picker, and asks the CouponVoucherPresenter for the
 * first log page. Each reply arrives in showCoupnosDetails, which replaces or extends the shared
 * rows list shown by the adapter and redraws the header from the server's copy of the voucher.
 * pageNo, pageSize, startDate, endDate and isLoadingMore hold the query state that is passed to
 * the presenter.
 */
package com.obvetor.changshua.merchants.ui.activity.coupnos;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TextAppendUtil;
import app.picker.CalendarDialog;
import app.picker.CouponRuleDialog;
import app.presenter.CouponVoucherPresenter;
import app.util.Logger;
import util.ShortToast;

import adapter.CouponDetailsAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import common.ActionListener;
import app.picker.TextColorUtil;

import mvp.BasePresenter;

import view.CoupnosDetailsView;

import java.util.ArrayList;
import java.util.List;

public class CopunosDetailsActivity extends BaseActivity implements CoupnosDetailsView {


    @BindView(butterknife.R.id.title)
    public TitlebarView title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;
    @BindView(butterknife.R.id.time)
    public TextView time;
    @BindView(R.id.introduction)
    public TextView introduction;
    @BindView(R.id.monery)
    public TextView monery;
    @BindView(R.id.allMonery)
    public TextView allMonery;
    @BindView(R.id.source)
    public TextView source;
    @BindView(R.id.monerSyymbol)
    public TextView monerSyymbol;
    @BindView(R.id.calendar)
    public ImageView calendar;
    @BindView(R.id.headView)
    public LinearLayout headView;
    public CouponDetailsAdapter adapter;
    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * When false, a reply replaces rows and an empty reply switches to the no-data view; when
     * true, the reply is appended and an empty reply leaves the view as it is.
     */
    public boolean isLoadingMore;
    public CalendarDialog dateDialog;
    /**
     * Date filters, null until a date is picked; onClick hands only the text before the first
     * space to the calendar, so these may also carry a time part.
     */
    public String startDate;
    public String endDate;

    public static final int UNSET_VALUE = 0;

    /**
     * Status sent with the log query, read from the Intent with 1 as the default; in initView any
     * value other than 1 greys the header text.
     */
    public int cardStatus;
    public CopunosNewModel.item voucherItem;
    public String cardVoucherId;
    public CouponRuleDialog moreDialog;
    /**
     * True until the first reply arrives; only that reply can hide the calendar button.
     */
    public boolean isFirstLoad = true;
    /**
     * Rows shown by the adapter, which is given this list; each reply clears or extends it in
     * place before notifyDataSetChanged.
     */
    public List<GCoupnosDetailsModel.ListDTO.RowsDTO> rows = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new CouponVoucherPresenter();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_coupnosdetails;
    }

    @Override
    public void showCoupnosDetails(GCoupnosDetailsModel model) {
        // Both spinners are stopped, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // If the first reply is empty, the calendar is hidden and stays hidden until a non-empty
        // reply; if the first reply has rows, a later empty one leaves the calendar visible.
        if (model.getList().getRows().size() == 0 && !isLoadingMore) {
            noDataLin.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            if (isFirstLoad) {
                isFirstLoad = false;
                calendar.setVisibility(View.GONE);
            }
        } else {
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            calendar.setVisibility(View.VISIBLE);

            recycler.setVisibility(View.VISIBLE);
            noDataLin.setVisibility(View.GONE);
        }
        // A refresh starts from an empty list, while load-more keeps earlier pages.
        if (!isLoadingMore) {
            rows.clear();
        }
        rows.addAll(model.getList().getRows());

        adapter.notifyDataSetChanged();

        GCoupnosDetailsModel.CardVoucherDTO cardVoucher = model.getCardVoucher();
        if (cardVoucher != null) {

            // Status 1 gets the highlighted colours and bold amount, and any other status greys
            // the text; both branches set colours because the same views may be redrawn with a
            // different status.
            if (cardVoucher.getCardStatus() != 1) {
                TextColorUtil.setTextColorById(this, R.color.text_font_color2, monerSyymbol);
                TextColorUtil.setTextColorById(this, R.color.text_font_color2, monery);
                TextColorUtil.setTextColorById(this, R.color.text_font_color2, name);
                TextColorUtil.setTextColorById(this, R.color.text_font_color2, allMonery);
                allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextColorUtil.setTextColorById(this, R.color.tv_text_uncheck, source);
                allMonery.postInvalidate();
            } else {
                TextColorUtil.setTextColorById(this, R.color.ffa534, name);
                TextColorUtil.setTextColorById(this, R.color.ffa534, monerSyymbol);
                monerSyymbol.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextColorUtil.setTextColorById(this, R.color.ffa534, monery);
                monery.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextColorUtil.setTextColorById(this, R.color.text_font_color, allMonery);
                allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextColorUtil.setTextColorById(this, R.color.b89d6c, source);
                allMonery.postInvalidate();
                monerSyymbol.postInvalidate();
                monery.postInvalidate();
            }

            title.setTitle("E享卡" + cardVoucher.getCardVoucherNo());

            // Background by status: 1 uses cardbg, 2 uses card_useendbg, and any other value uses
            // card_useexpiredbg.
            headView.setBackgroundResource(cardVoucher.getCardStatus() == 1 ? R.mipmap.cardbg :
                    ((cardVoucher.getCardStatus() == 2) ? R.mipmap.card_useendbg : R.mipmap.card_useexpiredbg));

            name.setText(cardVoucher.getCardType() == 1 ? "E享卡" : "其他");
            number.setText("NO." + cardVoucher.getCardVoucherNo());
            // Each '-' becomes '.', so a value shaped YYYY-MM-DD shows as YYYY.MM.DD.
            time.setText("有效期至  " + cardVoucher.getExpireTime().replaceAll("-", "."));
            introduction.setText(cardVoucher.getRemarks());
            // Concatenating with "" turns the amount into text, so setText never treats an int
            // amount as a string resource id.
            monery.setText(cardVoucher.getAmount() + "");
            allMonery.setText(" / " + cardVoucher.getOriginalAmount());
            TextView sourceView = source;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("来源：");
            // sourceType 1 picks the first label, and any other value picks the second.
            TextAppendUtil.appendAndShow(stringBuilder,
                    (cardVoucher.getSourceType() == 1) ? "首笔激活" : "积分兑换", sourceView);
        }
        // Paging ends once rows holds the server total: with total 25 and pageSize 10, rows grows
        // 10, 20 (more), then 25 (stop).
        refreshLayout.setNoMoreData(model.getList().getTotal() <= rows.size());
    }

    @Override
    public void showCoupnosTip(String tip) {
        ShortToast.showToast(App.appContext, tip);
    }

    @Override
    public void initView() {
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Any open rule dialog is closed before a new one is shown, so repeated taps don't
                // stack dialogs.
                if (moreDialog != null)
                    moreDialog.dialog.dismiss();
                moreDialog = new CouponRuleDialog(activity, false);
                moreDialog.dialog.show();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The serialized voucher from the list screen; it may be null, in which case the
            // header waits for the server reply.
            voucherItem = (CopunosNewModel.item) intent.getSerializableExtra("data");
            StringBuilder sb = new StringBuilder();
            sb.append("详情 ");
            sb.append(JSON.toJSONString(voucherItem));
            Logger.logDebug(sb.toString());
            cardVoucherId = intent.getStringExtra("cardVoucherId");
            // A missing extra counts as status 1.
            cardStatus = intent.getIntExtra("cardStatus", 1);

            // The header is filled before the request so it isn't blank while loading;
            // showCoupnosDetails redraws it later. Text colour follows the separate cardStatus
            // extra, while the background follows the item's own status.
            if (voucherItem != null) {
                if (cardStatus != 1) {
                    TextColorUtil.setTextColorById(this, R.color.text_font_color2, monerSyymbol);
                    TextColorUtil.setTextColorById(this, R.color.text_font_color2, monery);
                    TextColorUtil.setTextColorById(this, R.color.text_font_color2, name);
                    TextColorUtil.setTextColorById(this, R.color.text_font_color2, allMonery);
                    allMonery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    TextColorUtil.setTextColorById(this, R.color.tv_text_uncheck, source);
                    allMonery.postInvalidate();
                }

                title.setTitle("E享卡" + voucherItem.getCardVoucherNo());

                headView.setBackgroundResource(voucherItem.getCardStatus() == 1 ? R.mipmap.cardbg :
                        ((voucherItem.getCardStatus() == 2) ? R.mipmap.card_useendbg : R.mipmap.card_useexpiredbg));

                name.setText(voucherItem.getCardType() == 1 ? "E享卡" : "其他");
                number.setText("NO." + voucherItem.getCardVoucherNo());
                time.setText("有效期至  " + voucherItem.getExpireTime().replaceAll("-", "."));
                introduction.setText(voucherItem.getRemarks());
                monery.setText(voucherItem.getAmount() + "");
                allMonery.setText(" / " + voucherItem.getOriginalAmount());
                TextView sourceView = source;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("来源：");
                TextAppendUtil.appendAndShow(stringBuilder,
                        (voucherItem.getSourceType() == 1) ? "首笔激活" : "积分兑换", sourceView);
            }
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each event source gets its own ActionListener built with a distinct integer.
        refreshLayout.setOnLoadMoreListener(new ActionListener(this, 1));
        refreshLayout.setOnRefreshListener(new ActionListener(this, 2));

        adapter = new CouponDetailsAdapter(this, R.layout.item_coupnosdetails, rows);
        adapter.setOnItemClickListener(new ActionListener(this, 3));
        recycler.setAdapter(adapter);

        // The waiting dialog is closed by hideLoading.
        showWaitingDialog("正在加载...");
        ((CouponVoucherPresenter) presenter).queryVoucherLog(cardStatus, cardVoucherId, pageNo, pageSize, startDate, endDate);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @OnClick({R.id.calendar})
    public void onClick(View view) {
        // The previous date dialog is dismissed so that only one is shown at a time.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        // Empty or null dates pass through unchanged; otherwise only the part before the first
        // space is given, e.g. "<date> <time>" becomes "<date>".
        dateDialog = new CalendarDialog(activity,
                TextUtils.isEmpty(startDate) ? startDate : startDate.split(" ")[0],
                TextUtils.isEmpty(endDate) ? endDate : endDate.split(" ")[0],
                false, R.style.MyDialog);
        dateDialog.onOnclickListener(new ActionListener(this, 0));
        dateDialog.show();
    }
}
