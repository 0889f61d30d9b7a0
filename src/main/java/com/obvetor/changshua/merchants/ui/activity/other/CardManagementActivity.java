/*
 * Shows the merchant's settlement card and up to four lists of bound cards, each list filled by
 * its own request. initView starts the settlement-card request and four loadRecords calls, and
 * showResult receives the answers as JSON strings keyed by type: 100 for the settlement card, 3, 2
 * and 1 for the three collapsible sections, and 5 for the external card list. Each section handler
 * swaps its list field, adds item spacing and rebuilds that section's adapter through
 * setupRecycler. In the three collapsible sections, onClick and the stacked spacing decorations
 * together decide how far the cards overlap.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter2.DelegateAdapter;
import api.MerchantApi2;
import app.holder.BaseViewHolder;
import app.presenter.CardResultObserver;
import app.presenter.RecordListPresenter;
import app.util.DensityUtils;
import app.util.FormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.CardInfo;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CardManagementActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.tv_openOrclose)
    public TextView tv_openOrclose;
    @BindView(R.id.img_openOrclose)
    public ImageView img_openOrclose;
    @BindView(R.id.ly_openOrclose)
    public LinearLayout ly_openOrclose;
    @BindView(R.id.jiaoyika_total)
    public TextView jiaoyika_total;

    @BindView(R.id.tv_openOrclose2)
    public TextView tv_openOrclose2;
    @BindView(R.id.img_openOrclose2)
    public ImageView img_openOrclose2;
    @BindView(R.id.ly_openOrclose2)
    public LinearLayout ly_openOrclose2;
    @BindView(R.id.tehuika_total)
    public TextView tehuika_total;

    @BindView(R.id.tv_openOrclose3)
    public TextView tv_openOrclose3;
    @BindView(R.id.img_openOrclose3)
    public ImageView img_openOrclose3;
    @BindView(R.id.ly_openOrclose3)
    public LinearLayout ly_openOrclose3;
    @BindView(R.id.citiaoka_total)
    public TextView citiaoka_total;

    @BindView(R.id.ly_jiaoyika)
    public LinearLayout ly_jiaoyika;
    @BindView(R.id.ly_tehuika)
    public LinearLayout ly_tehuika;
    @BindView(R.id.ly_citiaoka)
    public LinearLayout ly_citiaoka;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.recycler_te)
    public RecyclerView recycler_te;
    @BindView(R.id.recycler_ci)
    public RecyclerView recycler_ci;
    @BindView(R.id.recycler_waijie)
    public RecyclerView recycler_waijie;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    /**
     * Current rows per section. setupRecycler hands the list held at that moment to a new adapter,
     * while the spacing decorations read these fields again at every layout.
     */
    public List<CardInfo.DataDTO.RowsDTO> transactionCards = new ArrayList<>();
    public List<CardInfo.DataDTO.RowsDTO> specialCards = new ArrayList<>();
    public List<CardInfo.DataDTO.RowsDTO> citiaoCards = new ArrayList<>();
    public List<CardInfo.DataDTO.RowsDTO> externalCards = new ArrayList<>();
    /**
     * Expanded state of the three collapsible sections; all of them start collapsed and are
     * flipped only in onClick.
     */
    public boolean transactionExpanded = false;
    public boolean specialExpanded = false;
    public boolean citiaoExpanded = false; // 默认不展开

    /**
     * Each toggle flips its section's flag, swaps the expand/collapse label and arrow icon, adds a
     * +62dp or -62dp spacing decoration, and rebuilds the adapter. Because RecyclerView sums the
     * offsets of all its decorations, a section that started at -62dp sits at 0dp after expanding
     * and returns to -62dp after collapsing, so collapsed cards overlap by 62dp.
     */
    @OnClick({R.id.ly_openOrclose,R.id.ly_openOrclose2,R.id.ly_openOrclose3})
    public void onClick(View view){
        switch (view.getId()) {
            // Section 1 (recycler) is the list filled by the type 3 response.
            case R.id.ly_openOrclose://交易卡
                transactionExpanded = !transactionExpanded;
                tv_openOrclose.setText(transactionExpanded ? "收起全部" : "展开全部");
                img_openOrclose.setBackgroundResource(transactionExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addItemSpacing(transactionExpanded ? DensityUtils.dpToPx(this, 62) : -DensityUtils.dpToPx(this, 62),1);
                setupRecycler(1);
                break;
            case R.id.ly_openOrclose2://特惠卡
                specialExpanded = !specialExpanded;
                tv_openOrclose2.setText(specialExpanded ? "收起全部" : "展开全部");
                img_openOrclose2.setBackgroundResource(specialExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addItemSpacing(specialExpanded ? DensityUtils.dpToPx(this, 62) : -DensityUtils.dpToPx(this, 62),2);
                setupRecycler(2);
                break;
            case R.id.ly_openOrclose3://磁条卡
                citiaoExpanded = !citiaoExpanded;
                tv_openOrclose3.setText(citiaoExpanded ? "收起全部" : "展开全部");
                img_openOrclose3.setBackgroundResource(citiaoExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addItemSpacing(citiaoExpanded ? DensityUtils.dpToPx(this, 62) : -DensityUtils.dpToPx(this, 62),3);
                setupRecycler(3);
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The same presenter serves the settlement-card observer and the four loadRecords calls in
        // initView.
        return new RecordListPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);
        // Only the left title button acts, and it closes the screen.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        RecordListPresenter cardPresenter = (RecordListPresenter) presenter;
        // The settlement card is requested through MerchantApi2, with CardResultObserver holding
        // the presenter. The four loadRecords calls that follow each feed one list: 5 the external
        // cards, and 3, 2 and 1 the three collapsible sections, matching the branches in
        // showResult.
        MerchantApi2.getSettleCard().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new CardResultObserver(cardPresenter));
        ((RecordListPresenter) presenter).loadRecords(5);
        ((RecordListPresenter) presenter).loadRecords(3);
        ((RecordListPresenter) presenter).loadRecords(2);
        ((RecordListPresenter) presenter).loadRecords(1);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Messages go to the waiting dialog, which hideLoading dismisses, rather than to a toast;
        // errors are handled by onError instead.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String result) {
        // Type 100 carries the settlement card; a null result leaves the card view as it was laid
        // out.
        if (type ==100) {
            if (null == result) {
                return;
            }
            CardBean cardBean = JSON.parseObject(result, CardBean.class);
            cardRel.setBackgroundResource(FormatUtils.getBankCardBackground(cardBean.getBankName()));
            img.setImageResource(FormatUtils.getBankLogo(cardBean.getBankName()));
            name.setText(cardBean.getBankName());
            // The screen number arrives Base64-encoded. Once decoded, a value longer than four
            // characters is masked to its first and last four, so 1234567812345678 becomes 1234
            // **** **** 5678; four characters or fewer are shown in full.
            String cardNum = new String(Base64.decode(cardBean.getScreenNum().getBytes(), Base64.DEFAULT));
            if (cardNum.length() > 4) {
                number.setText(cardNum.substring(0, 4) + " **** **** " + cardNum.substring(cardNum.length() - 4));
            } else {
                number.setText(cardNum);
            }
        } else if (type ==3) {
            CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
            // Code 1 means success; any other code shows the server message and leaves the section
            // unchanged.
            if (cardInfo.getCode() == 1) {
                // The previous list is emptied before the field is pointed at the parsed rows; a
                // total of 0 hides the whole section.
                transactionCards.clear();
                transactionCards = cardInfo.getData().getRows();
                ly_jiaoyika.setVisibility(cardInfo.getData().getTotal() == 0 ? View.GONE : View.VISIBLE);
                jiaoyika_total.setText("（" + cardInfo.getData().getTotal() + "张）");
                // The branch uses the server total, not the row count. Three or fewer cards show
                // in full with 10dp gaps and no toggle. More than three show the toggle and start
                // collapsed with a -62dp offset, so the cards overlap.
                if (cardInfo.getData().getTotal() <= 3) {
                    ly_openOrclose.setVisibility(View.GONE);
                    addItemSpacing(DensityUtils.dpToPx(this, 10), 1);
                } else {
                    ly_openOrclose.setVisibility(View.VISIBLE);
                    addItemSpacing(-DensityUtils.dpToPx(this, 62), 1);
                }
                setupRecycler(1);
            } else {
                ShortToast.showToast(this, cardInfo.getMessage());
            }
        } else if (type ==2) {
            // Same handling as type 3, applied to section 2 (recycler_te, the special cards).
            CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
            if (cardInfo.getCode() == 1) {
                specialCards.clear();
                specialCards = cardInfo.getData().getRows();
                ly_tehuika.setVisibility(cardInfo.getData().getTotal() == 0 ? View.GONE : View.VISIBLE);
                tehuika_total.setText("（" + cardInfo.getData().getTotal() + "张）");
                if (cardInfo.getData().getTotal() <= 3) {
                    ly_openOrclose2.setVisibility(View.GONE);
                    addItemSpacing(DensityUtils.dpToPx(this, 10), 2);
                } else {
                    ly_openOrclose2.setVisibility(View.VISIBLE);
                    addItemSpacing(-DensityUtils.dpToPx(this, 62), 2);
                }
                setupRecycler(2);
            } else {
                ShortToast.showToast(this, cardInfo.getMessage());
            }
        } else if (type ==1) {
            // Same handling again, feeding section 3 (recycler_ci, the citiao cards).
            CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
            if (cardInfo.getCode() == 1) {
                citiaoCards.clear();
                citiaoCards = cardInfo.getData().getRows();
                ly_citiaoka.setVisibility(cardInfo.getData().getTotal() == 0 ? View.GONE : View.VISIBLE);
                citiaoka_total.setText("（" + cardInfo.getData().getTotal() + "张）");
                if (cardInfo.getData().getTotal() <= 3) {
                    ly_openOrclose3.setVisibility(View.GONE);
                    addItemSpacing(DensityUtils.dpToPx(this, 10), 3);
                } else {
                    ly_openOrclose3.setVisibility(View.VISIBLE);
                    addItemSpacing(-DensityUtils.dpToPx(this, 62), 3);
                }
                setupRecycler(3);
            } else {
                ShortToast.showToast(this, cardInfo.getMessage());
            }
        } else if (type ==5) {
            // External cards have no toggle, count or spacing; only the list and its adapter are
            // replaced.
            CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
            if (cardInfo.getCode() == 1) {
                externalCards.clear();
                externalCards = cardInfo.getData().getRows();
                setupRecycler(5);
            } else {
                ShortToast.showToast(this, cardInfo.getMessage());
            }
        }
    }


    /**
     * 通过设置item之间的间距
     */
    public final void addItemSpacing(int spacing,int type) {
        // Each call adds one more decoration and never removes earlier ones, so a card's gap is
        // the sum of every spacing passed for its section so far; for example, -62 followed by +62
        // gives 0.
        if(type ==1){
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every item except the last gets the bottom offset. The last position comes
                    // from the section's list field at layout time, so it follows whatever list
                    // the latest showResult assigned.
                    int position = parent.getChildPosition(view);
                    if (position != transactionCards.size() - 1) {
                        outRect.bottom = spacing;
                    }
                }
            });
        }else if(type ==2){
            recycler_te.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildPosition(view);
                    if (position != specialCards.size() - 1) {
                        outRect.bottom = spacing;
                    }
                }
            });
        }else if(type ==3){
            recycler_ci.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildPosition(view);
                    if (position != citiaoCards.size() - 1) {
                        outRect.bottom = spacing;
                    }
                }
            });
        }
    }

    /**
     * Each call installs a fresh layout manager and a new DelegateAdapter over the list the field
     * holds at that moment, so a reassigned field shows up only after this runs again. All four
     * sections bind the same item layout in the same way.
     */
    public final void setupRecycler(int type) {
        if(type ==1){ //交易卡
            recycler.setLayoutManager(new LinearLayoutManager(this));
            DelegateAdapter mAdapter = new DelegateAdapter(this, R.layout.item_magnetic, transactionCards) {
                @Override
                public void convert(BaseViewHolder helper, Object item, int position) {
                    CardInfo.DataDTO.RowsDTO rowsDTO= (CardInfo.DataDTO.RowsDTO) item;
                    helper.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(rowsDTO.getBankName()));
                    helper.setImageRes(R.id.img, FormatUtils.getBankLogo(rowsDTO.getBankName()));
                    // An isOneself value of 0 selects card_benren_not; any other value selects
                    // card_benren.
                    helper.setBackgroundRes(R.id.shif_pop, rowsDTO.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);
                    helper.setText(R.id.name, rowsDTO.getBankName());
                    // Masking needs a card number of at least four characters, otherwise substring
                    // throws; for example, 1234567812345678 is shown as 1234 **** **** 5678.
                    helper.setText(R.id.number, rowsDTO.getCardNumber().substring(0, 4) + " **** **** " + rowsDTO.getCardNumber().substring(rowsDTO.getCardNumber().length() - 4));
                }
            };
            recycler.setAdapter(mAdapter);
        } else if(type ==2){//特惠卡
            recycler_te.setLayoutManager(new LinearLayoutManager(this));
            DelegateAdapter mAdapter = new DelegateAdapter(this, R.layout.item_magnetic, specialCards) {
                @Override
                public void convert(BaseViewHolder helper, Object item, int position) {
                    CardInfo.DataDTO.RowsDTO rowsDTO= (CardInfo.DataDTO.RowsDTO) item;
                    helper.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(rowsDTO.getBankName()));
                    helper.setImageRes(R.id.img, FormatUtils.getBankLogo(rowsDTO.getBankName()));
                    helper.setBackgroundRes(R.id.shif_pop, rowsDTO.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);
                    helper.setText(R.id.name, rowsDTO.getBankName());
                    helper.setText(R.id.number, rowsDTO.getCardNumber().substring(0, 4) + " **** **** " + rowsDTO.getCardNumber().substring(rowsDTO.getCardNumber().length() - 4));
                }
            };
            recycler_te.setAdapter(mAdapter);
        }else if(type ==3){//磁条卡
            recycler_ci.setLayoutManager(new LinearLayoutManager(this));
            DelegateAdapter mAdapter = new DelegateAdapter(this, R.layout.item_magnetic, citiaoCards) {
                @Override
                public void convert(BaseViewHolder helper, Object item, int position) {
                    CardInfo.DataDTO.RowsDTO rowsDTO= (CardInfo.DataDTO.RowsDTO) item;
                    helper.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(rowsDTO.getBankName()));
                    helper.setImageRes(R.id.img, FormatUtils.getBankLogo(rowsDTO.getBankName()));
                    helper.setBackgroundRes(R.id.shif_pop, rowsDTO.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);
                    helper.setText(R.id.name, rowsDTO.getBankName());
                    helper.setText(R.id.number, rowsDTO.getCardNumber().substring(0, 4) + " **** **** " + rowsDTO.getCardNumber().substring(rowsDTO.getCardNumber().length() - 4));
                }
            };
            recycler_ci.setAdapter(mAdapter);
        }else if(type ==5){//外接卡
            recycler_waijie.setLayoutManager(new LinearLayoutManager(this));
            DelegateAdapter mAdapter = new DelegateAdapter (this, R.layout.item_magnetic, externalCards) {
                @Override
                public void convert(BaseViewHolder helper, Object item, int position) {
                    CardInfo.DataDTO.RowsDTO rowsDTO= (CardInfo.DataDTO.RowsDTO) item;
                    helper.setBackgroundRes(R.id.rootView, FormatUtils.getBankCardBackground(rowsDTO.getBankName()));
                    helper.setImageRes(R.id.img, FormatUtils.getBankLogo(rowsDTO.getBankName()));
                    helper.setBackgroundRes(R.id.shif_pop, rowsDTO.getIsOneself() == 0 ? R.mipmap.card_benren_not : R.mipmap.card_benren);
                    helper.setText(R.id.name, rowsDTO.getBankName());
                    helper.setText(R.id.number, rowsDTO.getCardNumber().substring(0, 4) + " **** **** " + rowsDTO.getCardNumber().substring(rowsDTO.getCardNumber().length() - 4));
                    // img_tie is visible whenever the externalCards field is non-empty at bind
                    // time.
                    helper.setVisible(R.id.img_tie,externalCards.size()!=0);
                }
            };
            recycler_waijie.setAdapter(mAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardmanagement;
    }


    @Override
    public void onError(String msg) {
        // Errors reported by the presenter are shown as a short toast.
        ShortToast.showToast(activity, msg);
    }
}
