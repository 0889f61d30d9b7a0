/*
 * Shows cards and coupons in one RecyclerView list. A model of view type 0 becomes a card-pack row
 * with its own nested list, and every other model becomes one coupon row. onCreateViewHolder picks
 * layout and holder from getItemViewType, and onBindViewHolder branches on the holder class, so
 * the two must keep the same 0/other split. The first bind scans the list once for the card row,
 * whose index later decides where the coupon section title appears. Taps on the deduction-order
 * and bottom toggle views go to CoupnosClickListener with a code from 0 to 3.
 */
package com.obvetor.changshua.merchants.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.linkage.merchants.R;

import adapter.CoupnosClickListener;

import app.picker.TextColorUtil;

import app.dialog.TextAppendUtil;

import app.util.MoneyFormatUtils;
import app.util.Logger;

import navigation.ActivityNavigator;

import ui.click.LegalItemClickListener;

import adapter2.DelegateAdapter;

import app.holder.BaseViewHolder;

import java.util.List;

public class CoupnosNewlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Set by the first bind that finds a view-type-0 model. Once true, the scan in
     * onBindViewHolder is skipped, so cardPosition is not recomputed if models changes.
     */
    public boolean hasCards;
    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<CopunosNewModel> models;
    /**
     * Index of the card-pack row, or -1 while none has been found. Coupon rows show their section
     * title at cardPosition + 1, so with no card row the title goes on position 0.
     */
    public int cardPosition = -1;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later changes to it are
     * what the adapter reads. The inflater built from context creates every row.
     */
    public CoupnosNewlAdapter(Context context, List<CopunosNewModel> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (models.get(position).getViewType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The loop has no break, so with several view-type-0 models cardPosition ends at the last
        // one. For example, view types [1, 0, 1] give cardPosition 1.
        if (!hasCards) {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getViewType() == 0) {
                    cardPosition = i;
                    hasCards = true;
                }
            }
        }
        CopunosNewModel copunosModel = models.get(position);

        if (viewHolder instanceof CardViewHolder) {

            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            // An empty card pack hides the whole row instead of binding an empty nested list. This
            // also keeps the get(0) calls below from running on an empty list.
            if (copunosModel.getItems().size() == 0) {
                Logger.logDebug("卡包没有数据");
                cardViewHolder.rootViewCard.setVisibility(View.GONE);
            } else {
                cardViewHolder.rootViewCard.setVisibility(View.VISIBLE);
                // Toggle state is read from models.get(0), not from the bound model, so it
                // describes this row only when the card pack is the first model. A total of 3 or
                // less shows no toggle text or icon. Above that, the last loaded card's noData
                // flag chooses "collapse" with an up arrow; otherwise it shows "load more" with a
                // down arrow.
                if (models.get(0).getItems().get(0).getTotal() <= 3) {
                    cardViewHolder.cardBottomTv.setText("");
                    cardViewHolder.cardBottomImg.setImageResource(0);
                } else {
                    if (models.get(0).getItems().get(models.get(0).getItems().size() - 1).isNoData()) {
                        cardViewHolder.cardBottomTv.setText("收起");
                        cardViewHolder.cardBottomImg.setImageResource(R.mipmap.kj_top);
                    } else {
                        cardViewHolder.cardBottomTv.setText("加载更多");
                        cardViewHolder.cardBottomImg.setImageResource(R.mipmap.kj_bottom);
                    }
                }
                //卡包按钮展示
                cardViewHolder.orderOfDeduction.setVisibility(copunosModel.getItems().get(0).getCardStatus() == 1 ? View.VISIBLE : View.GONE);
                // The count shown is the total reported on the first card, not the number loaded.
                // For example, 2 cards loaded out of 7 still shows 7.
                cardViewHolder.cardNum.setText("卡包(" + copunosModel.getItems().get(0).getTotal() + "张)");

                // A fresh layout manager and nested adapter are attached on every bind, so the
                // nested list is rebuilt from models.get(0).getItems() each time this row is
                // rebound.
                cardViewHolder.recycler.setLayoutManager(new LinearLayoutManager(context));
                // Codes 0 and 1 tell CoupnosClickListener whether the card row's deduction-order
                // button or its bottom toggle was tapped. The holder is passed so the listener can
                // locate the row.
                cardViewHolder.orderOfDeduction.setOnClickListener(new CoupnosClickListener(CoupnosNewlAdapter.this, viewHolder, 0));
                cardViewHolder.cardBottomView.setOnClickListener(new CoupnosClickListener(CoupnosNewlAdapter.this, viewHolder, 1));
                cardViewHolder.recycler.setAdapter(new ItemHolder(context, R.layout.item_cards, models.get(0).getItems()) {
                    @Override
                    public void convert(final BaseViewHolder holder, final CopunosNewModel.item item, int position) {
                        LinearLayout itembg = (LinearLayout) holder.findView(R.id.cardItembg);
                        itembg.setOnClickListener(new LegalItemClickListener(this, item));
                        // Status 1 gets the normal background, 2 the used-up one, and any other
                        // value the expired one.
                        holder.setBackgroundRes(R.id.cardItembg, item.getCardStatus() == 1 ? R.mipmap.cardbg : (item.getCardStatus() == 2 ? R.mipmap.card_useendbg : R.mipmap.card_useexpiredbg));
                        holder.setText(R.id.name, item.getCardType() == 1 ? "E享卡" : "其他");
                        holder.setText(R.id.number, "NO." + item.getCardVoucherNo());
                        // Every dash in the expiry string becomes a dot. A null expireTime throws
                        // here.
                        holder.setText(R.id.time, "有效期至  " + item.getExpireTime().replaceAll("-", "."));
                        holder.setText(R.id.introduction, item.getRemarks());

                        // Amount and original amount both go through
                        // ActivityNavigator.formatAmount and read as "amount / original".
                        holder.setText(R.id.monery, ActivityNavigator.formatAmount(item.getAmount()));
                        holder.setText(R.id.allMonery, " / " + ActivityNavigator.formatAmount(item.getOriginalAmount()));
                        holder.setText(R.id.source, "来源：" + (item.getSourceType() == 1 ? "首笔激活" : "积分兑换"));
                        // Text is muted only for cards whose status is not 1, matching the used or
                        // expired backgrounds chosen above.
                        if (item.getCardStatus() != 1) {
                            holder.setTextColor(R.id.name, CoupnosNewlAdapter.this.context.getResources().getColor(R.color.text_font_color));
                            holder.setTextColor(R.id.cardRmbsymbol, CoupnosNewlAdapter.this.context.getResources().getColor(R.color.text_font_color2));
                            holder.setTextColor(R.id.monery, CoupnosNewlAdapter.this.context.getResources().getColor(R.color.text_font_color2));
                            holder.setTextColor(R.id.allMonery, CoupnosNewlAdapter.this.context.getResources().getColor(R.color.text_font_color));
                            holder.setTextColor(R.id.source, CoupnosNewlAdapter.this.context.getResources().getColor(R.color.tv_text_uncheck));
                        }

                    }
                });
            }
        } else {

            CoupnosViewHolder couPnosViewHolder = (CoupnosViewHolder) viewHolder;

            // Same toggle rule as the card row, except that the total comes from this coupon model
            // and the noData flag from the last model in the whole list.
            if (copunosModel.getTotal() <= 3) {
                couPnosViewHolder.coupnosBottomTv.setText("");
                couPnosViewHolder.coupnosBottomImg.setImageResource(0);
            } else {
                if (models.get(models.size() - 1).isNodata()) {
                    couPnosViewHolder.coupnosBottomTv.setText("收起");
                    couPnosViewHolder.coupnosBottomImg.setImageResource(R.mipmap.kj_top);
                } else {
                    couPnosViewHolder.coupnosBottomTv.setText("加载更多");
                    couPnosViewHolder.coupnosBottomImg.setImageResource(R.mipmap.kj_bottom);
                }
            }

            couPnosViewHolder.coupnosNum.setText("优惠券(" + copunosModel.getTotal() + "张)");
            // Example: with the card row at 0 and five models, the title shows on position 1.
            // middleView hides on position 4, and the toggle bar shows only there. Positions 2 and
            // 3 get neither title nor bar.
            couPnosViewHolder.titleRel.setVisibility(cardPosition + 1 == position ? View.VISIBLE : View.GONE);
            couPnosViewHolder.middleView.setVisibility(models.size() - 1 == position ? View.GONE : View.VISIBLE);
            couPnosViewHolder.coupnosBottomView.setVisibility(models.size() - 1 == position ? View.VISIBLE : View.GONE);
            // The threshold text reads "usable on a single swipe of X yuan", with X from
            // MoneyFormatUtils.formatMoney. Deduction type 1 shows as transaction fee, and any
            // other value as "other".
            couPnosViewHolder.name.setText("单笔刷卡" + MoneyFormatUtils.formatMoney(copunosModel.getDeductionThreshold()) + "元可用");
            TextAppendUtil.appendAndShow(new StringBuilder().append("抵扣类型："), copunosModel.getTypeOfDeduction() == 1 ? "交易手续费" : "其他", couPnosViewHolder.typeOfDeduction);
            // Each timestamp keeps only the part before its first space, swaps dashes for dots,
            // and the two are joined by "至" (to). A string with no space is used whole.
            couPnosViewHolder.time.setText(copunosModel.getCreateTime().split(" ")[0].replaceAll("-", ".") + "至" + copunosModel.getExpireTime().split(" ")[0].replaceAll("-", "."));
            couPnosViewHolder.monery.setText(ActivityNavigator.formatAmount(copunosModel.getAmount()));
            couPnosViewHolder.cardName.setText(copunosModel.getCardName() + "(抵扣券)");
            couPnosViewHolder.cardID.setText("ID." + copunosModel.getCardId());
            // Background follows the same 1 / 2 / other status split as the nested cards.
            couPnosViewHolder.itembg.setBackgroundResource(copunosModel.getStatus() == 1 ? R.mipmap.coupnosbg : (copunosModel.getStatus() == 2 ? R.mipmap.coupnos_useendbg : R.mipmap.coupnos_useexpiredbg));
            // Holders are recycled, so a row muted for a used or expired coupon can come back for
            // an active one. The else branch restores the colours captured when the holder was
            // built, so each reuse starts from the layout's own colours.
            if (copunosModel.getStatus() != 1) {
                TextColorUtil.setTextColorById(context, R.color.text_font_color2, couPnosViewHolder.name);
                TextColorUtil.setTextColorById(context, R.color.tv_text_uncheck, couPnosViewHolder.typeOfDeduction);
                TextColorUtil.setTextColorById(context, R.color.tv_text_uncheck, couPnosViewHolder.time);
                TextColorUtil.setTextColorById(context, R.color.tv_text_uncheck, couPnosViewHolder.cardName);
                TextColorUtil.setTextColorById(context, R.color.tv_text_uncheck, couPnosViewHolder.cardID);
                TextColorUtil.setTextColorById(context, R.color.text_font_color2, couPnosViewHolder.rmbSymbol);
                TextColorUtil.setTextColorById(context, R.color.text_font_color2, couPnosViewHolder.monery);
            } else {
                for (int i = 0; i < couPnosViewHolder.tintedViews.length; i++) {
                    couPnosViewHolder.tintedViews[i].setTextColor(couPnosViewHolder.defaultColors[i]);
                }
            }
            // Codes 2 and 3 mark the coupon row's deduction-order button and bottom toggle for
            // CoupnosClickListener.
            couPnosViewHolder.couponsOrderOfDeduction.setOnClickListener(new CoupnosClickListener(CoupnosNewlAdapter.this, viewHolder, 2));
            couPnosViewHolder.coupnosBottomView.setOnClickListener(new CoupnosClickListener(CoupnosNewlAdapter.this, viewHolder, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the card-pack layout and anything else the coupon layout, matching the
        // instanceof test in onBindViewHolder. Passing false keeps the inflated row out of
        // viewGroup, since RecyclerView attaches rows itself.
        if (viewType == 0) {
            RecyclerView.ViewHolder cardViewHolder = new CardViewHolder(inflater.inflate(R.layout.item_cards2, viewGroup, false));
            return cardViewHolder;
        } else {
            RecyclerView.ViewHolder viewHolder = new CoupnosViewHolder(inflater.inflate(R.layout.item_copunos, viewGroup, false));
            return viewHolder;
        }
    }

    /**
     * Adapter of the cards inside the card-pack row; its item clicks (LegalItemClickListener) reach
     * this outer adapter, and so its context, through adapter.
     */
    public abstract class ItemHolder extends DelegateAdapter<CopunosNewModel.item> {
        public final CoupnosNewlAdapter adapter = CoupnosNewlAdapter.this;

        public ItemHolder(Context context, int layoutId, List<CopunosNewModel.item> list) {
            super(context, layoutId, list);
        }
    }

    public class CoupnosViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupnosNum)
        public TextView coupnosNum;
        @BindView(R.id.rmbSymbol)
        public TextView rmbSymbol;
        @BindView(R.id.couponsOrderOfDeduction)
        public TextView couponsOrderOfDeduction;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.typeOfDeduction)
        public TextView typeOfDeduction;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.monery)
        public TextView monery;
        @BindView(R.id.cardName)
        public TextView cardName;
        @BindView(R.id.cardID)
        public TextView cardID;
        @BindView(R.id.coupnosBottomTv)
        public TextView coupnosBottomTv;
        @BindView(R.id.coupnosBottomImg)
        public ImageView coupnosBottomImg;
        @BindView(R.id.itembg)
        public LinearLayout itembg;
        @BindView(R.id.middleView)
        public LinearLayout middleView;
        @BindView(R.id.coupnosBottomView)
        public LinearLayout coupnosBottomView;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.titleRel)
        public RelativeLayout titleRel;
        /**
         * The seven text views that the muted colours touch. They are in the same order as
         * defaultColors, so index i in one matches index i in the other.
         */
        private final TextView[] tintedViews;
        private final ColorStateList[] defaultColors;

        public CoupnosViewHolder(View view) {
            super(view);
            // Binding must come first, because the array below reads the bound fields and
            // getTextColors would fail on null views.
            ButterKnife.bind(this, view);
            tintedViews = new TextView[]{name, typeOfDeduction, time, cardName, cardID, rmbSymbol, monery};
            defaultColors = new ColorStateList[tintedViews.length];
            for (int i = 0; i < tintedViews.length; i++) {
                defaultColors[i] = tintedViews[i].getTextColors();
            }
        }
    }

    /**
     * Holds the card-pack row: the nested recycler, its count title, the deduction-order button
     * and the bottom toggle, all bound in the constructor.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler)
        public RecyclerView recycler;
        @BindView(R.id.orderOfDeduction)
        public TextView orderOfDeduction;
        @BindView(R.id.cardBottomTv)
        public TextView cardBottomTv;
        @BindView(R.id.cardBottomImg)
        public ImageView cardBottomImg;
        @BindView(R.id.cardNum)
        public TextView cardNum;
        @BindView(R.id.cardBottomView)
        public LinearLayout cardBottomView;
        @BindView(R.id.rootViewCard)
        public LinearLayout rootViewCard;

        public CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
