/*
 * Shows the merchant's single settlement card. initView registers the fragment with EventBus and
 * asks CardPresenter to query the card. The presenter answers through showResult, where result
 * type 100 carries JSON that is parsed into a CardBean and used to fill the card panel. A
 * "refreshSettleCard" string event runs the same query again. The add view opens BasicDataActivity
 * and the update view opens UpdataCardActivity. The EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.linkage.merchants.R;

import app.presenter.CardPresenter;

import app.util.FormatUtils;
import app.util.IntentBuilder;
import util.ShortToast;

import view.ErrorResultView;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*结算卡*/
public class SettlementCardFragment extends BaseFragment implements ErrorResultView {
    @BindView(R.id.addCard)
    public TextView addCard;
    @BindView(R.id.updataCard)
    public LinearLayout updataCard;
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;

    /**
     * Runs on the main thread for every String posted on the bus. Only the exact text
     * "refreshSettleCard" starts a new query, and its answer comes back through showResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String type) {
        if (type.equals("refreshSettleCard")) {
            ((CardPresenter) presenter).queryCard();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settlementcard;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
    }

    @Override
    public void initView(View view) {
        // Registering here pairs with the unregister in onDestroy; without that pairing the bus
        // would keep delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        ((CardPresenter) presenter).queryCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
       dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        // The presenter's message goes to the loading indicator, not to a toast.
        showLoading(msg);
    }

    @Override
    public void showResult(int type, String json) {
        // Only type 100 is handled. A null json returns early, so the layout keeps its initial
        // state with the add button.
        if (type==100){
            if (json==null){
                return;
            }
            CardBean bankBean=JSON.parseObject(json,CardBean.class);
            updataCard.setVisibility(View.VISIBLE);
            cardRel.setVisibility(View.VISIBLE);
            addCard.setVisibility(View.GONE);
            // The same bank name picks the background, logo and label, so all three stay
            // consistent for one card.
            cardRel.setBackgroundResource(FormatUtils.getBankCardBackground(bankBean.getBankName()));
            img.setImageResource(FormatUtils.getBankLogo(bankBean.getBankName()));
            name.setText(bankBean.getBankName());
            // The screen number arrives Base64-encoded and is decoded before it is masked.
            String card=new String(Base64.decode(bankBean.getScreenNum().getBytes(),Base64.DEFAULT));
            // For example, "6222020012345678" becomes "6222 **** **** 5678". A value of four
            // characters or fewer is shown as it is. "12345" becomes "1234 **** **** 2345" because
            // the first and last four overlap.
            if (card.length()>4){
                number.setText(card.substring(0,4)+" **** **** "+card.substring(card.length()-4));
            }else {
                number.setText(card);
            }
        }

    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(getActivity(),error);
    }

    @OnClick({R.id.addCard, R.id.updataCard})
    public void onClick(View view) {
        // Only addCard and updataCard are bound to this handler, so any other id here means the
        // update view.
        if (view.getId()==R.id.addCard){
            IntentBuilder builder = IntentBuilder.with(getActivity());
            builder.targetClass = BasicDataActivity.class;
            builder.start();
        }else {
            //进入修改结算卡页面
            IntentBuilder builder = IntentBuilder.with(getActivity());
            builder.targetClass = UpdataCardActivity.class;
            builder.start();
        }
    }
}
