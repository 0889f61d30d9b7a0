/*
 * Shows the user's debit card as a bank name and a masked number, and opens UpdataCardActivity
 * from its one button. On every onResume the fragment asks CardInfoPresenter to load the card. It
 * implements CardView, whose methods receive the results: showCard fills the two text views,
 * showCardTip shows a toast, and showToast and hideLoading drive the loading indicator.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import app.presenter.CardInfoPresenter;

import util.ShortToast;

import base.BaseFragment;

import mvp.BasePresenter;

import view.CardView;

public class MyDebitCardFragment extends BaseFragment implements CardView {

    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.bank_id)
    public IconFontTextView bank_id;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;
    /**
     * Holds the full decoded number after showCard and is empty until then.
     */
    public String cardNumber = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mydebitcard;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardInfoPresenter();
    }

    @OnClick(R.id.btn_upatecard)
    public void onViewClicked(View view) {
        // Only btn_upatecard is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_upatecard:
                startActivity(new Intent(getActivity(), UpdataCardActivity.class));
                break;
        }
    }

    @Override
    public void showCard(CardBean cardBean) {
        bank_name.setText(cardBean.getBankName());
        // screenNum arrives Base64-encoded. The decoded bytes are read with the platform default
        // charset.
        byte[] bs = Base64.decode(cardBean.getScreenNum().getBytes(), Base64.DEFAULT);
        cardNumber = new String(bs);
        // Keeps the first and last four characters. For 1234567890123456 the text is 1234 ****
        // ****  3456. A decoded number shorter than four characters makes substring throw.
        bank_id.setText(cardNumber.substring(0, 4) + " ****  ****  " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
    }

    @Override
    public void showCardTip(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        // msg is passed to showLoading, the same indicator that hideLoading closes.
        showLoading(msg);
    }

    @Override
    public void onResume() {
        // Reloading on each resume refreshes the card after the user returns from
        // UpdataCardActivity. The cast matches the type that createPresenter returns.
        super.onResume();
        ((CardInfoPresenter) presenter).loadCard();
    }
}
