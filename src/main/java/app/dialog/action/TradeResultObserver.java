/*
 * Fills the earning-details screen from one transaction detail response. On that response it first
 * starts a second query for the POS signed slip, which PosSignObserver handles. It then stores the
 * model on the activity and maps settlement state, pay type and card data onto images, texts,
 * colours and row visibility. A waiting dialog is shown on subscribe and dismissed on completion.
 */
package app.dialog.action;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;
import com.obvetor.linkage.merchants.R;

import api.ApiService;
import app.callback.CardNumberMasker;
import app.util.FormatUtils;
import app.util.MoneyFormatUtils;
import util.ShortToast;
import io.reactivex.disposables.Disposable;

public class TradeResultObserver extends RxObserver {
    public final EarningDetailsActivity activity;

    public TradeResultObserver(EarningDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showWaitingDialog("正在加载...");
    }

    @Override
    public void _onNext(Object o) {
        // The observer is untyped, so the response must be a GTranDetailsModel or this cast throws
        // ClassCastException.
        GTranDetailsModel payMentModel = (GTranDetailsModel) o;

        // The slip lookup is keyed by this transaction's orderId and is subscribed before any view
        // is filled; PosSignObserver shows and hides the activity's waiting dialog on its own.
        ApiService.querySignStatus(payMentModel.getOrderId())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new PosSignObserver(activity));//查询是否有pos签购单


        activity.feeDto = payMentModel;


        // outState picks the image: 0 pending, 1 success, 2 failed, 3 frozen, 4 posted; any other
        // value falls back to the failure image.
        switch (payMentModel.getOutState()) {
            case 0://待结算
                activity.earningImg.setImageResource(R.mipmap.withdrawal_ing);
                break;
            case 1://成功
                activity.earningImg.setImageResource(R.mipmap.withdrawal_succ);
                break;
            case 2://失败
                activity.earningImg.setImageResource(R.mipmap.withdrawal_fail);
                break;
            case 3://冻结
                activity.earningImg.setImageResource(R.mipmap.withdrawal_freeze);
                break;
            case 4://已上账
                activity.earningImg.setImageResource(R.mipmap.withdrawal_zhang);
                break;
            default:
                activity.earningImg.setImageResource(R.mipmap.withdrawal_fail);
                break;
        }
        // transAmount is a string parsed as a double for the header; a non-numeric value throws
        // NumberFormatException here.
        activity.earningMonery.setText(MoneyFormatUtils.formatMoney(Double.parseDouble(payMentModel.getTransAmount())));
        //隐藏三个条目
        if (payMentModel.getPayType() == 1) {
            // Pay type 1 hides the means-of-transaction row; these rows are only hidden here, so
            // otherwise their visibility comes from the layout.
            activity.meansOfTransactionRel.setVisibility(View.GONE);
        }
        // Card rows are hidden for pay type 2, or for pay type 3 when transCategory is also 3; pay
        // type 3 with category 1 keeps them.
        if (payMentModel.getPayType() == 2 || (payMentModel.getPayType() == 3 && payMentModel.getTransCategory() == 3)) {
            activity.cardRel.setVisibility(View.GONE);
            activity.cardTypeRel.setVisibility(View.GONE);
        }
        // The failure-message row and ly_1 show only for outState 2 and are GONE for every other
        // state.
        activity.rl_failMsg.setVisibility(payMentModel.getOutState() == 2 ? View.VISIBLE : View.GONE);
        activity.ly_1.setVisibility(payMentModel.getOutState() == 2 ? View.VISIBLE : View.GONE);
        activity.tv_failMsg.setText(TextUtils.isEmpty(payMentModel.getFailMsg()) ? "-" : payMentModel.getFailMsg());
        // An empty card number shows "-"; otherwise maskCardNo shortens numbers longer than eight
        // characters.
        activity.transactionCardNumber.setText(
                TextUtils.isEmpty(payMentModel.getCardNo()) ? "-": maskCardNo(payMentModel.getCardNo())
        );
        activity.meansOfTransaction.setText(FormatUtils.getPayChannelName(payMentModel.getTransCategory()));
        activity.cardType.setText(FormatUtils.getCardTypeName(payMentModel.getCardType()));

        // This chain has no final else, so an outState outside 0 to 4 leaves both status texts and
        // the colour unchanged, unlike the image switch above.
        if (payMentModel.getOutState() == 0) {//0:待结算
            activity.earningStatus.setText("待结算");
            activity.transSettleType.setText("待结算");
            TextColorUtil.applyTextColor(activity, R.color.secondaryColor, activity.transSettleType);
        } else if (payMentModel.getOutState() == 1) {//1:结算成功
            activity.earningStatus.setText("结算成功");
            activity.transSettleType.setText("结算成功");
            TextColorUtil.applyTextColor(activity, R.color._23c343, activity.transSettleType);
        } else if (payMentModel.getOutState() == 2) {//2:结算失败状态
            activity.earningStatus.setText("结算失败");
            activity.transSettleType.setText("结算失败");
            TextColorUtil.applyTextColor(activity, R.color.color_ff3c3d, activity.transSettleType);
        } else if (payMentModel.getOutState() == 3) {//3:冻结状态
            activity.earningStatus.setText("冻结");
            activity.transSettleType.setText("冻结");
            TextColorUtil.applyTextColor(activity, R.color.color_ff3c3d, activity.transSettleType);
        } else if (payMentModel.getOutState() == 4) {//4:已上账状态
            activity.earningStatus.setText("已上账");
            activity.transSettleType.setText("已上账");
            TextColorUtil.applyTextColor(activity, R.color._2f73ff, activity.transSettleType);
        }
        activity.transactionType.setText(FormatUtils.getPayModeName(payMentModel.getPayType()));
        activity.transactionAmount.setText(MoneyFormatUtils.formatMoneyString(payMentModel.getTransAmount()) + "元");
        // Dashes become dots, so a yyyy-MM-dd HH:mm value shows as yyyy.MM.dd HH:mm; an empty time
        // shows "-".
        activity.transactionHour.setText(TextUtils.isEmpty(payMentModel.getTransTime()) ? "-" : payMentModel.getTransTime().replaceAll("-", "."));
        // Cycle 0 shows D0, 1 shows T1, and any other value leaves the text empty.
        activity.settlementMethod.setText(payMentModel.getSettlementCycle() == 0 ? "D0" : payMentModel.getSettlementCycle() == 1 ? "T1" : "");
        activity.transactionSerialNumber.setText(TextUtils.isEmpty(payMentModel.getSysno()) ? "-" : payMentModel.getSysno());
        //交易结算类型 0-自动结算 其他-合并结算
        activity.transSettleleixing.setText(TextUtils.isEmpty(payMentModel.getTransSettleType()) ? "-" : (payMentModel.getTransSettleType().equals("0") ? "自动结算" : "合并结算"));
    }


    @Override
    public void _onError(String msg) {
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void _onComplete() {
        activity.dismissWaitingDialog();

    }

    /**
     * Sends the first four characters, a fixed "**** ****" middle and the last four to
     * CardNumberMasker, so a sixteen-character number loses its middle eight; eight characters or
     * fewer come back unchanged.
     */
    private String maskCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) return "-";
        if (cardNo.length() > 8) {
            return CardNumberMasker.mask(cardNo.substring(0,4), "**** ****", cardNo.substring(cardNo.length()-4,cardNo.length()));
        }
        return cardNo;
    }
}
