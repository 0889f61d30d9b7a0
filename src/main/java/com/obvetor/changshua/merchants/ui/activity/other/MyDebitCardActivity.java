/*
 * Shows the user's settlement bank card, bank name and masked number, and opens UpdataCardActivity
 * to change it. CardInfoPresenter.loadCard runs on every onResume and delivers results through the
 * CardView callbacks: showCard fills the views, showCardTip shows a toast. The title bar's left
 * button closes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.CardInfoPresenter;

import view.CardView;

import util.ShortToast;

import mvp.BasePresenter;

public class MyDebitCardActivity extends BaseActivity implements CardView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.bank_name)
    public TextView bank_name;
    @BindView(R.id.bank_id)
    public IconFontTextView bank_id;
    /**
     * Full card number as decoded in showCard; stays empty until the first showCard call.
     */
    public String cardNumber = "";
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;


    /**
     * Decodes screenNum from Base64 into a string using the platform default charset. It then
     * keeps the first and last four characters with fixed masking between them, so
     * "1234567890123456" displays as "1234 ****  ****  3456". The decoded value needs at least
     * four characters, or substring throws StringIndexOutOfBoundsException.
     */
    @Override
    public void showCard(CardBean bean) {
        bank_name.setText(bean.getBankName());
        cardNumber = new String(Base64.decode(bean.getScreenNum().getBytes(), Base64.DEFAULT));
        bank_id.setText(cardNumber.substring(0, 4) + " ****  ****  " + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
    }

    @Override
    public void showCardTip(String Tip) {
        ShortToast.showToast(this, Tip);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mydebitcard;
    }


    @Override
    public BasePresenter createPresenter() {
        return new CardInfoPresenter();
    }

    @Override
    public void initView() {

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(R.color.colorAccent);
        titlebarView.setTitle("结算管理");
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    /**
     * Dismisses the waiting dialog that showToast opens.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Reloads on every resume, so returning from UpdataCardActivity shows the updated card. The
     * cast assumes presenter is the CardInfoPresenter built in createPresenter.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((CardInfoPresenter) presenter).loadCard();
    }

    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_upatecard:
                //跳转更新银行卡信息
                startActivity(new Intent(MyDebitCardActivity.this, UpdataCardActivity.class));
                break;
            default:
                break;

        }
    }


}
