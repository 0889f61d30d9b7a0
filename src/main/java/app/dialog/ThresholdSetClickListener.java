/*
 * Checks the entered payout amount against the activity's minimum and maximum threshold strings. A
 * value in range is posted as fullThresholdAmount in a JSON body, with the stored cookie as a
 * header. ThresholdSetObserver receives the response and passes it to the presenter.
 */
package app.dialog;

import android.text.SpannedString;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.SettlementManagementActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import app.picker.EditTextUtil;
import app.presenter3.ThresholdSetObserver;
import app.presenter3.ThresholdPresenter;
import app.util.PrefsHelper;
import util.ShortToast;

import java.math.BigDecimal;
import java.text.NumberFormat;
import io.reactivex.Observable;
import app.request.PostRequest;

public class ThresholdSetClickListener extends BaseActivity.SingleClickListener {
    public final SettlementManagementActivity activity;

    public ThresholdSetClickListener(SettlementManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The empty check returns before any parsing, since parsing empty text would throw
        // NumberFormatException.
        if (EditTextUtil.isEmpty(activity.amount)) {
            ShortToast.showToast(activity, "请输入出款额度");
            return;
        }
        // The default-locale format only affects how the limit appears in the toast, for example
        // 50000 shown as "50,000" where commas group digits.
        NumberFormat nf = NumberFormat.getInstance();
        //返回当前Locale下的NumberFormat实例
        //BigDecimal在java.math包
        BigDecimal minnum = new BigDecimal(Double.valueOf(activity.thresholdMin));
        // Both bounds and the amount go through the same double conversion, so the comparisons are
        // consistent. Text that is not a number throws NumberFormatException.
        BigDecimal maxnum = new BigDecimal(Double.valueOf(activity.thresholdMax));
        // compareTo gives -1, 0 or 1. With min 100 and max 50000, an amount of 80 makes the min
        // comparison 1. An amount of 60000 makes the max comparison -1. Amounts equal to a bound
        // pass.
        int mincompareValue = minnum.compareTo(new BigDecimal(Double.parseDouble(activity.amount.getText().toString())));
        int maxcompareValue = maxnum.compareTo(new BigDecimal(Double.parseDouble(activity.amount.getText().toString())));
        if (mincompareValue == 1) {
            ShortToast.showToast(activity,
                new StringBuilder().append("出款额度范围低于").append(new SpannedString("" + nf.format(
                Double.parseDouble(activity.thresholdMin)))).toString());
        } else if (maxcompareValue == -1) {
            ShortToast.showToast(activity,
                new StringBuilder().append("出款额度范围高于").append(new SpannedString("" + nf.format(
                Double.parseDouble(activity.thresholdMax)))).toString());
        } else {
            ThresholdPresenter presenter = (ThresholdPresenter) activity.presenter;
            // The raw text is sent, not the parsed value, so "100.50" goes out exactly as typed.
            String amount = activity.amount.getText().toString();
            JSONObject object = new JSONObject();
            object.put("fullThresholdAmount", amount);
            ((Observable) PostRequestAdapter.adaptRequest(1,
                    (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>("https://api.merchant.example/mapi/merchant/qb/merchant/settle/full/threshold/set")
                    .upJson(object.toJSONString())).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new ThresholdSetObserver(presenter));
        }
    }
}
