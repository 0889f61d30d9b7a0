/*
 * Fills the earnings detail screen from a transaction details reply. _onNext first starts a
 * separate sign-status query and stores the model on the activity. It then sets the status image,
 * the amount, which rows are visible, the masked card number, the category and card type names,
 * and the settlement status with its colour. Text fields with no value show "-". _onError also
 * toasts the error text.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import api.ApiService;
import com.obvetor.changshua.merchants.app.App;
import app.callback.CardNumberMasker;
import app.util.FormatUtils;
import app.util.MoneyFormatUtils;
import util.ShortToast;
import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;
import com.obvetor.linkage.merchants.R;

/**
 * Fills the earnings detail screen from one GTranDetailsModel. A waiting dialog is shown on
 * subscribe and removed on completion or error.
 */
public class EarningTranDetailsObserver extends RxObserver {
    public final EarningDetailsQBActivity activity;

    public EarningTranDetailsObserver(EarningDetailsQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        // The cast expects the stream to emit a GTranDetailsModel; any other type throws a
        // ClassCastException.
        GTranDetailsModel tranDetails = (GTranDetailsModel) o;
        // The sign status query starts before any field is filled and runs separately. Its result
        // goes to EarningSignStatusObserver.
        ApiService.querySignStatus(tranDetails.getOrderId()).compose(RxSchedulersHelper.io_main())
                .subscribe(new EarningSignStatusObserver(activity));
        activity.tranDetails = tranDetails;
        // outState chooses the image: 0 in progress, 1 success, 2 failure, 3 frozen, and 4
        // withdrawal_zhang. Any other value falls back to the failure image.
        switch (tranDetails.getOutState()) {
            case 0: activity.earningImg.setImageResource(R.mipmap.withdrawal_ing); break;
            case 1: activity.earningImg.setImageResource(R.mipmap.withdrawal_succ); break;
            case 2: activity.earningImg.setImageResource(R.mipmap.withdrawal_fail); break;
            case 3: activity.earningImg.setImageResource(R.mipmap.withdrawal_freeze); break;
            case 4: activity.earningImg.setImageResource(R.mipmap.withdrawal_zhang); break;
            default: activity.earningImg.setImageResource(R.mipmap.withdrawal_fail); break;
        }
        // The headline parses the amount string as a double and formats it with
        // MoneyFormatUtils.formatMoney. Further down, the same string goes to formatAmount as
        // text.
        activity.earningMonery.setText(MoneyFormatUtils.formatMoney(Double.parseDouble(tranDetails.getTransAmount())));
        if (tranDetails.getPayType() == 1) {
            activity.meansOfTransactionRel.setVisibility(View.GONE);
        }
        // Pay type 2, or pay type 3 with category 3, hides both card rows. The rows are only
        // hidden here and are never made visible again.
        if (tranDetails.getPayType() == 2 || (tranDetails.getPayType() == 3 && tranDetails.getTransCategory() == 3)) {
            activity.cardRel.setVisibility(View.GONE);
            activity.cardTypeRel.setVisibility(View.GONE);
        }
        // The failure message row and ly_1 appear only for outState 2, and the message shows "-"
        // when the server sends none.
        activity.rl_failMsg.setVisibility(tranDetails.getOutState() == 2 ? View.VISIBLE : View.GONE);
        activity.ly_1.setVisibility(tranDetails.getOutState() == 2 ? View.VISIBLE : View.GONE);
        activity.tv_failMsg.setText(TextUtils.isEmpty(tranDetails.getFailMsg()) ? "-" : tranDetails.getFailMsg());
        String cardNo;
        if (TextUtils.isEmpty(tranDetails.getCardNo())) {
            cardNo = "-";
        } else {
            cardNo = tranDetails.getCardNo();
            // Show only the first and last four digits
            if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 8) {
                cardNo = CardNumberMasker.concat(cardNo.substring(0, 4), "**** ****",
                        cardNo.substring(cardNo.length() - 4, cardNo.length()));
            }
        }
        activity.transactionCardNumber.setText(cardNo);
        activity.meansOfTransaction.setText(FormatUtils.getTransCategoryName(tranDetails.getTransCategory()));
        activity.cardType.setText(FormatUtils.getCardTypeName(tranDetails.getCardType()));
        // These use the same outState values as the image switch: 0 pending settlement, 1 settled,
        // 2 failed, 3 frozen, and 4 credited to the account. Each value sets both status texts and
        // the colour of transSettleType, and any other value leaves both texts unchanged.
        if (tranDetails.getOutState() == 0) {
            activity.earningStatus.setText("待结算");
            activity.transSettleType.setText("待结算");
            TextColorUtil.setTextColorRes(activity, R.color.secondaryColor, activity.transSettleType);
        } else if (tranDetails.getOutState() == 1) {
            activity.earningStatus.setText("结算成功");
            activity.transSettleType.setText("结算成功");
            TextColorUtil.setTextColorRes(activity, R.color._23c343, activity.transSettleType);
        } else if (tranDetails.getOutState() == 2) {
            activity.earningStatus.setText("结算失败");
            activity.transSettleType.setText("结算失败");
            TextColorUtil.setTextColorRes(activity, R.color.color_ff3c3d, activity.transSettleType);
        } else if (tranDetails.getOutState() == 3) {
            activity.earningStatus.setText("冻结");
            activity.transSettleType.setText("冻结");
            TextColorUtil.setTextColorRes(activity, R.color.color_ff3c3d, activity.transSettleType);
        } else if (tranDetails.getOutState() == 4) {
            activity.earningStatus.setText("已上账");
            activity.transSettleType.setText("已上账");
            TextColorUtil.setTextColorRes(activity, R.color._2f73ff, activity.transSettleType);
        }
        activity.transactionType.setText(FormatUtils.getPayTypeName(tranDetails.getPayType()));
        // The yuan sign 元 is added to the amount, so if formatAmount returns "100.00" the field
        // shows "100.00元".
        activity.transactionAmount.setText(MoneyFormatUtils.formatAmount(tranDetails.getTransAmount()) + "元");
        // Every dash in the time becomes a dot, so a year-month-day form reads year.month.day.
        activity.transactionHour.setText(TextUtils.isEmpty(tranDetails.getTransTime()) ? "-"
                : tranDetails.getTransTime().replaceAll("-", "."));
        int settlementCycle = tranDetails.getSettlementCycle();
        // Cycle 0 shows D0, cycle 1 shows T1, and any other cycle leaves the field empty.
        activity.settlementMethod.setText(settlementCycle == 0 ? "D0" : settlementCycle == 1 ? "T1" : "");
        activity.transactionSerialNumber.setText(TextUtils.isEmpty(tranDetails.getSysno()) ? "-" : tranDetails.getSysno());
        // Settle type "0" reads as automatic settlement, any other non-empty value as merged
        // settlement, and an empty or null value as "-".
        activity.transSettleleixing.setText(!TextUtils.isEmpty(tranDetails.getTransSettleType())
                ? tranDetails.getTransSettleType().equals("0") ? "自动结算" : "合并结算" : "-");
    }

    @Override
    public void _onError(String e) {
        // The dialog is also dismissed here, because an error ends the stream without a completion
        // call.
        activity.dismissWaitingDialog();
        ShortToast.showToast(App.appContext, e);
    }

    @Override
    public void _onComplete() {
        activity.dismissWaitingDialog();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showWaitingDialog("正在加载...");
    }
}
