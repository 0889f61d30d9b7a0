/*
 * One click listener serves three activity types. Each constructor fixes kind and stores the
 * activity as an Object, which onClick casts back. Mode 2 starts an identity request with a
 * person's ID number and name. Otherwise, flag 1 submits the agreement form with a statement built
 * as "本人" plus the name plus the template text. With neither, the click does nothing. Kind 0 goes
 * through TradePresenter methods, while kinds 1 and 2 call MerchantApi directly and hand the
 * result to an observer built around the presenter.
 */
package app.dialog;

import android.view.View;

import api.MerchantApi;
import app.presenter3.NameQueryPresenter;
import app.presenter3.MainResultObserver;
import app.presenter3.SettleQueryPresenter;
import app.presenter3.RefreshObserver;
import app.presenter3.BizTokenObserver;
import app.presenter3.SubmitFormObserver;
import app.presenter3.TradePresenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalFullQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;

/**
 * Click handler shared by three activities; {@code kind} selects the target activity.
 */
public final class SettleClickListener implements View.OnClickListener {
    public final int flag;
    /**
     * Only the constructors set kind, so the cast in onClick always matches the stored object.
     */
    public final Object target;
    public final int mode;
    public final int kind;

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
        switch (kind) {
            case 0: {
                AddTerminalFullQBActivity activity = (AddTerminalFullQBActivity) target;


                // Mode is checked before flag, so mode 2 wins even when flag is 1. The legal
                // person is used when merchantType is 1 or settleAcctType is 0, and the settlement
                // holder otherwise. For example, merchantType 2 with settleAcctType 1 uses
                // settleIdcardNo and settleIdcardName.
                if(mode == 2 ) {
                    ((TradePresenter) activity.presenter).loadWithPair((activity.merchantType == 1 || activity.settleAcctType == 0) ? activity.legalIdcardNo : activity.settleIdcardNo, (activity.merchantType == 1 || activity.settleAcctType == 0) ? activity.legalIdcardName : activity.settleIdcardName);
                } else if(flag == 1) {
                    ((TradePresenter) activity.presenter).submitForm(activity.agreeText, (activity.merchantType == 1 || activity.settleAcctType == 0) ? activity.legalIdcardNo : activity.settleIdcardNo, (activity.merchantType == 1 || activity.settleAcctType == 0) ? activity.legalIdcardName : activity.settleIdcardName, "本人" + ((activity.merchantType == 1 || activity.settleAcctType == 0) ? activity.legalIdcardName : activity.settleIdcardName) + "，" + activity.templateContent);
                }

                break;
            }
            case 1: {
                BasicStandardQBSettleActivity activity = (BasicStandardQBSettleActivity) target;


                if(mode == 2) {
                    SettleQueryPresenter presenter = (SettleQueryPresenter) activity.presenter;
                    // Only settleAcctType decides the person here. Any settleAcctType other than 0
                    // picks the settlement holder.
                    String idcardNo = activity.settleAcctType == 0 ? activity.legalIdcardNo : activity.settleIdcardNo;
                    String idcardName = activity.settleAcctType == 0 ? activity.legalIdcardName : activity.settleIdcardName;
                    // Both calls go through the io_main transformer, and MainResultObserver passes
                    // the result to the presenter.
                    MerchantApi.createBizToken(idcardNo, idcardName).compose(RxSchedulersHelper.io_main()).subscribe(new MainResultObserver(presenter));
                } else if(flag == 1) {
                    SettleQueryPresenter presenter = (SettleQueryPresenter) activity.presenter;
                    String agreeText = activity.agreeText;
                    String idcardNo = activity.settleAcctType == 0 ? activity.legalIdcardNo : activity.settleIdcardNo;
                    String idcardName = activity.settleAcctType == 0 ? activity.legalIdcardName : activity.settleIdcardName;
                    // For example, name "X" and template "T" give "本人X，T", with a full-width
                    // comma.
                    String statement = "本人" + (activity.settleAcctType == 0 ? activity.legalIdcardName : activity.settleIdcardName) + "，" + activity.templateContent;
                    MerchantApi.submitForm(agreeText, idcardNo, idcardName, statement).compose(RxSchedulersHelper.io_main()).subscribe(new RefreshObserver(presenter));
                }

                break;
            }
            default: {
                // The default branch handles kind 2, the only other value the constructors set.
                TinyCardQBActivity activity = (TinyCardQBActivity) target;

                if(mode == 2) {
                    NameQueryPresenter presenter = (NameQueryPresenter) activity.presenter;
                    // This screen always uses the legal person's ID number and name.
                    MerchantApi.createBizToken(activity.legalIdcardNo, activity.legalIdcardName).compose(RxSchedulersHelper.io_main()).subscribe(new BizTokenObserver(presenter));
                } else if(flag == 1) {
                    NameQueryPresenter presenter = (NameQueryPresenter) activity.presenter;
                    // This branch joins with an ASCII comma, giving "本人X,T" for name "X" and
                    // template "T".
                    String statement = "本人" + activity.legalIdcardName + "," + activity.templateContent;
                    MerchantApi.submitForm(activity.agreeText, activity.legalIdcardNo, activity.legalIdcardName, statement).compose(RxSchedulersHelper.io_main()).subscribe(new SubmitFormObserver(presenter));
                }

                break;
            }
        }
    }
}
