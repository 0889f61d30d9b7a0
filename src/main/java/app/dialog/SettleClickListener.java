package app.dialog;

import android.view.View;

import api.MerchantApi;
import app.presenter3.NameQueryPresenter;
import app.presenter3.MainResultObserver;
import app.presenter3.SettleQueryPresenter;
import app.presenter3.RefreshObserver;
import app.presenter3.RequestCode101Observer;
import app.presenter3.RequestCode103Observer;
import app.presenter3.TradePresenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalFullQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;

/**
 * Click handler shared by three activities; {@code kind} selects the target activity.
 */
public final class SettleClickListener implements View.OnClickListener {
    /**
     * Only consulted when mode is not 2; a value of 1 submits the signed statement, and any other
     * value does nothing.
     */
    public final int flag;
    public final Object target;
    public final int mode;
    public final int kind;

    /**
     * Each constructor fixes kind, so onClick always casts target to the type that was passed in.
     */
    public SettleClickListener(AddTerminalFullQBActivity activity, int mode, int flag) {
        this.kind = 0;
        this.target = activity;
        this.mode = mode;
        this.flag = flag;
    }

    public SettleClickListener(BasicStandardQBSettleActivity activity, int mode, int flag) {
        this.kind = 1;
        this.target = activity;
        this.mode = mode;
        this.flag = flag;
    }

    public SettleClickListener(TinyCardQBActivity activity, int mode, int flag) {
        this.kind = 2;
        this.target = activity;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 or 1 takes the default branch and is treated as a
        // TinyCardQBActivity.
        switch (kind) {
            case 0: {
                AddTerminalFullQBActivity act0 = (AddTerminalFullQBActivity) target;


                // mode 2 wins over flag. The legal person's identity is used when merchantType is
                // 1 or settleAcctType is 0. Otherwise the settlement holder's identity is used.
                if(mode == 2 ) {
                    ((TradePresenter) act0.presenter).loadWithPair((act0.merchantType == 1 || act0.settleAcctType == 0) ? act0.legalIdcardNo : act0.settleIdcardNo, (act0.merchantType == 1 || act0.settleAcctType == 0) ? act0.legalIdcardName : act0.settleIdcardName);
                } else if(flag == 1) {
                    ((TradePresenter) act0.presenter).submitForm(act0.agreeText, (act0.merchantType == 1 || act0.settleAcctType == 0) ? act0.legalIdcardNo : act0.settleIdcardNo, (act0.merchantType == 1 || act0.settleAcctType == 0) ? act0.legalIdcardName : act0.settleIdcardName, "本人" + ((act0.merchantType == 1 || act0.settleAcctType == 0) ? act0.legalIdcardName : act0.settleIdcardName) + "，" + act0.templateContent);
                }

                break;
            }
            case 1: {
                BasicStandardQBSettleActivity act1 = (BasicStandardQBSettleActivity) target;


                if(mode == 2) {
                    SettleQueryPresenter presenter1 = (SettleQueryPresenter) act1.presenter;
                    // For this screen only settleAcctType decides the identity; merchantType is
                    // not consulted.
                    String idcardNo1 = act1.settleAcctType == 0 ? act1.legalIdcardNo : act1.settleIdcardNo;
                    String idcardName1 = act1.settleAcctType == 0 ? act1.legalIdcardName : act1.settleIdcardName;
                    // The result is delivered through io_main to an observer bound to the
                    // activity's presenter.
                    MerchantApi.createBizToken(idcardNo1, idcardName1).compose(RxSchedulersHelper.io_main()).subscribe(new MainResultObserver(presenter1));
                } else if(flag == 1) {
                    SettleQueryPresenter presenter1 = (SettleQueryPresenter) act1.presenter;
                    String agreeText1 = act1.agreeText;
                    String idcardNo1 = act1.settleAcctType == 0 ? act1.legalIdcardNo : act1.settleIdcardNo;
                    String idcardName1 = act1.settleAcctType == 0 ? act1.legalIdcardName : act1.settleIdcardName;
                    // The statement is "本人" + name + full-width comma + template. For example,
                    // name X gives "本人X，" followed by templateContent.
                    String statement1 = "本人" + (act1.settleAcctType == 0 ? act1.legalIdcardName : act1.settleIdcardName) + "，" + act1.templateContent;
                    MerchantApi.submitForm(agreeText1, idcardNo1, idcardName1, statement1).compose(RxSchedulersHelper.io_main()).subscribe(new RefreshObserver(presenter1));
                }

                break;
            }
            default: {
                TinyCardQBActivity act2 = (TinyCardQBActivity) target;

                int DEFAULT2 = TinyCardQBActivity.defaultZero;

                // This screen always uses the legal person's number and name.
                if(mode == 2) {
                    NameQueryPresenter presenter2 = (NameQueryPresenter) act2.presenter;
                    MerchantApi.createBizToken(act2.legalIdcardNo, act2.legalIdcardName).compose(RxSchedulersHelper.io_main()).subscribe(new RequestCode101Observer(presenter2));
                } else if(flag == 1) {
                    NameQueryPresenter presenter2 = (NameQueryPresenter) act2.presenter;
                    // An ASCII comma is used here, unlike the other two screens.
                    String statement2 = "本人" + act2.legalIdcardName + "," + act2.templateContent;
                    MerchantApi.submitForm(act2.agreeText, act2.legalIdcardNo, act2.legalIdcardName, statement2).compose(RxSchedulersHelper.io_main()).subscribe(new RequestCode103Observer(presenter2));
                }

                break;
            }
        }
    }
}
