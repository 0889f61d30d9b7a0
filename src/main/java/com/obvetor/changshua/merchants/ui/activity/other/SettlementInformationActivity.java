/*
 * Shows the merchant's bound settlement bank card and lets the user change it or view past
 * changes. initView styles the title bar and registers for EventBus events. initData asks
 * BindingPresenter for the bound card, and the presenter answers through the BoundActionView
 * callbacks; showBoundInfo fills in the card background, logo, bank name and masked number. A
 * "cardauthsuccess" EventMessage runs the same query again, so the card shown refreshes after it
 * is changed elsewhere. onDestroy unregisters from EventBus, pairing with the registration in
 * initView.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.UpdataCardActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import app.presenter.BindingPresenter;

import view.BoundActionView;

import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettlementInformationActivity extends BaseActivity implements BoundActionView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.settlement_bank_card)
    public TextView      settlement_bank_card;
    @BindView(R.id.img)
    public ImageView       img;
    @BindView(R.id.bank_name)
    public TextView      bank_name;
    @BindView(R.id.cardRel)
    public RelativeLayout      cardRel;
    public static final int DEFAULT_INDEX = 0;



    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BindingPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registered here and unregistered in onDestroy, because EventBus keeps a reference to
        // each registered subscriber and would otherwise keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setRightText("更换记录");
        titlebarView.setTitle("结算信息");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = UpdataCardRecordsActivity.class;
                builder.start();
            }
        });
    }

    /**
     * The cast is needed because createPresenter returns the BindingPresenter typed as
     * BasePresenter; the result arrives later through showBoundInfo, or through onError.
     */
    @Override
    public void initData() {
        ((BindingPresenter) presenter).queryBoundInfo();

    }

    /**
     * Runs on the main thread, so the repeated query starts from the UI thread; messages of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        if (msg.getType().equals("cardauthsuccess")) {
            ((BindingPresenter) presenter).queryBoundInfo();
        }
    }
    @OnClick({ R.id.btn_updateCard })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_updateCard:
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = UpdataCardActivity.class;
                builder.start();
                break;
        }

    }


    /**
     * Left empty: this screen takes no action on results delivered through showResult.
     */
    @Override
    public void showResult(int actionType, String result) {

    }

    /**
     * Despite its name, this shows the message in the waiting dialog that hideLoading later
     * dismisses, not as a toast.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Errors and bound-card tips both appear as short toasts, with no other change to the screen.
     */
    @Override
    public void onError(String result) {
        ShortToast.showToast(this, result);
    }

    @Override
    public void showBoundTip(String message) {
        ShortToast.showToast(this, message);
    }

    @Override
    public void showBoundInfo(BoundBean result) {

        // The bank name selects both the background and the logo through FormatUtils, so both
        // follow whatever name the result carries.
        cardRel.setBackgroundResource(FormatUtils.getBankCardBackground(result.getBankName()));
        img.setImageResource(FormatUtils.getBankLogo(result.getBankName()));
        bank_name.setText(result.getBankName());

        // A number of four or more characters keeps its first and last four with fixed stars
        // between. For example, "6222021234567890" becomes "6222 **** **** 7890". With exactly
        // four characters, such as "1234", both ends are the same, giving "1234 **** **** 1234".
        if (!TextUtils.isEmpty(result.getScreenNum()) && result.getScreenNum().length()>=4){
            settlement_bank_card.setText( result.getScreenNum().substring(0,4) +" **** **** "+result.getScreenNum().substring(result.getScreenNum().length() - 4,result.getScreenNum().length()));
        }else {
            // mask the middle digits of the card number by its length
            String screenNum = result.getScreenNum();
            if (!TextUtils.isEmpty(screenNum)) {
                if (screenNum.length() == 16) {
                    screenNum = screenNum.replaceAll("(\\w{4})\\w*(\\w{4})", "$1********$2");
                }
                if (screenNum.length() == 15) {
                    screenNum = screenNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
                }
                if (screenNum.length() == 18) {
                    screenNum = screenNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1**************$2");
                }
            }
            settlement_bank_card.setText(screenNum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(SettlementInformationActivity.this);
    }
}
