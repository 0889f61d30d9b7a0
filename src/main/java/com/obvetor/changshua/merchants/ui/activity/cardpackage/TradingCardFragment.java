/*
 * Lists the merchant's trading cards and handles deleting them. initView registers with EventBus
 * and calls loadList. Result 101 replaces the cards list, switches between the empty-state view
 * and the list views, rebuilds the adapter and resets the spacing decoration. Each row's delete
 * button gets a DeleteCardClickListener for that row's card. The delete outcome returns as result
 * 109, and on success it triggers loadList, which leads back to 101. A "reflashTradingCard" event
 * also reloads the list. The expansion view flips the expanded flag and adds a ±62dp decoration.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.GTradingCard;
import com.obvetor.linkage.merchants.R;

import app.presenter.CardPresenter;

import app.util.DensityUtils;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import util.ShortToast;

import app.holder.BaseViewHolder;

import adapter.FragmentSpaceItemDecoration;

import view.ErrorResultView;

import mvp.BasePresenter;

import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*交易卡*/
public class TradingCardFragment extends BaseFragment implements ErrorResultView {
    @BindView(R.id.ly_add) public LinearLayout ly_add;
    @BindView(R.id.ly_add_new) public RelativeLayout ly_add_new;
    @BindView(R.id.recycler) public RecyclerView recycler;
    @BindView(R.id.expansion) public TextView expansion;
    /**
     * The list object is replaced by a newly parsed one on each 101 result, and initRecycler is
     * called afterwards so the adapter is built from the current list.
     */
    public List<GTradingCard> cards = new ArrayList<>();
    public static final int DEFAULT_OFFSET;
    /**
     * Starts false and flips on each tap of the expansion view; it chooses the label and the sign
     * of the 62dp offset.
     */
    public boolean expanded;
    /**
     * Holds the decoration added by the last list result, so the next result can remove it before
     * adding a new one.
     */
    private FragmentSpaceItemDecoration listSpacing;

    static {
        DEFAULT_OFFSET = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String type) {
        // The spelling "reflashTradingCard" must be matched exactly by whoever posts the event; it
        // differs from the settlement fragment's "refreshSettleCard".
        if (type.equals("reflashTradingCard")) {
            ((CardPresenter) presenter).loadList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tradingcard;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        ((CardPresenter) presenter).loadList();
    }

    /**
     * Each call creates a new layout manager and adapter that inflate item_magnetic for every
     * card, so all rows are rebound.
     */
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(new DelegateAdapter(getActivity(), R.layout.item_magnetic, cards) {
            @Override
            public void convert(BaseViewHolder viewHolder, Object item, int position) {
                GTradingCard tradingCard = (GTradingCard) item;
                viewHolder.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(tradingCard.getBankName()));
                viewHolder.setImageRes(R.id.img, FormatUtils.getBankLogo(tradingCard.getBankName()));
                viewHolder.setText(R.id.name, tradingCard.getBankName());
                // The card number needs at least four characters for both substring calls. For
                // example, "6222020012345678" becomes "6222 **** **** 5678".
                viewHolder.setText(R.id.number, tradingCard.getCardNumber().substring(0, 4) + " **** **** " + tradingCard.getCardNumber().substring(tradingCard.getCardNumber().length() - 4));
                // The listener receives both the fragment and this row's card, so the delete
                // request targets that card. Its outcome arrives in showResult as type 109.
                viewHolder.findView(R.id.delete_btn).setOnClickListener(new DeleteCardClickListener(TradingCardFragment.this, tradingCard));
            }
        });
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
        if (type == 101) {
            // The old list is emptied before the reference is replaced by the parsed list.
            cards.clear();
            cards = JSON.parseArray(json, GTradingCard.class);
            // An empty result hides expansion and ly_add_new and shows ly_add. One or more cards
            // reverse this.
            expansion.setVisibility(cards.size() == 0 ? View.GONE : View.VISIBLE);
            ly_add.setVisibility(cards.size() == 0 ? View.VISIBLE : View.GONE);
            ly_add_new.setVisibility(cards.size() == 0 ? View.GONE : View.VISIBLE);
            initRecycler();
            // A 10dp spacing decoration is applied on every list result. addItemDecoration appends,
            // so the one from the previous load is removed first.
            int l = DensityUtils.dp2px(getActivity(), 10.0F);
            if (listSpacing != null) {
                recycler.removeItemDecoration(listSpacing);
            }
            listSpacing = new FragmentSpaceItemDecoration(this, l);
            recycler.addItemDecoration(listSpacing);
        } else if (type == 109) {
            // A code of 1 counts as a successful delete. It shows a toast and reloads the list,
            // and the reload's 101 result redraws the rows. Any other code shows the server's
            // message and leaves the list unchanged.
            BaseModel model = JSON.parseObject(json, BaseModel.class);
            if (model.getCode() == 1) {
                ShortToast.showToast(getActivity(), "删除成功！");
                ((CardPresenter) presenter).loadList();
            } else {
                ShortToast.showToast(getActivity(), model.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        // The loading indicator is dismissed here before the error toast, so a failed request does
        // not leave it showing.
        dismissLoading();
        ShortToast.showToast(getActivity(), error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.explanation, R.id.expansion, R.id.addCard, R.id.ly_addCard})
    public void onClick(View view) {
        switch (view.getId()) {

            // Both the inline add button and the empty-state add layout open
            // AddTradingCardActivity.
            case R.id.addCard:
            case R.id.ly_addCard: {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = AddTradingCardActivity.class;
                builder.start();
                break;
            }
            case R.id.expansion:
                // The first tap sets expanded to true and adds a -62dp decoration. The next tap
                // adds +62dp. For example, at a density of 3.0 these are -186px and +186px.
                expanded = !expanded;
                expansion.setText(expanded ? "展开" : "收起");
                int l = expanded ? -DensityUtils.dp2px(getActivity(), 62.0F) : DensityUtils.dp2px(getActivity(), 62.0F);
                recycler.addItemDecoration(new FragmentSpaceItemDecoration(this, l));
                // The adapter is rebuilt so the rows are laid out again with the new decoration.
                initRecycler();
                break;
            case R.id.explanation: {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = TradingCardInstructionsActivity.class;
                builder.start();
                break;
            }
        }
    }
}
