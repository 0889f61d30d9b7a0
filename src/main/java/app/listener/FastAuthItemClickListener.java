/*
 * Handles a tap on a bank card row in FastauthenticationListActivity and picks one of three flows
 * by activity.type. Type 1 posts a JSON body built from the row to MerchantApi2.fastAuthUrl. Type
 * 2 opens a non-cancelable dialog with a masked phone, a get-code button and a confirm button
 * wired to BankSmsVerifySubmitListener. Type 3 calls MerchantApi2.submitBankCard. Flows 1 and 3
 * report to callbacks built on the activity's DetailPresenter, while flow 2 leaves the request to
 * the dialog's listeners. Any other type does nothing.
 */
package app.listener;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.FastauthenticationListActivity;
import com.obvetor.linkage.merchants.R;

import api.JsonParamsBuilder;
import api.JsonParamsWriter;
import api.MerchantApi2;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.IdCardClickListener;
import app.presenter.FastAuthCallback;
import app.presenter.FastAuthCardSubmitCallback;
import app.presenter.DetailPresenter;
import app.util.PrefsHelper;
import io.reactivex.Observable;
import app.request.PostRequest;

public class FastAuthItemClickListener implements OnItemClickListener {
    public final FastauthenticationListActivity activity;

    public FastAuthItemClickListener(FastauthenticationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into activity.dataList. Each flow reads the row's fields
        // from the list at tap time.
        if (activity.type == 1) {
            // The cast happens before any request, so a presenter of another class throws
            // ClassCastException before anything is sent.
            DetailPresenter presenter = (DetailPresenter) activity.presenter;
            String dmCode = activity.dmCode;
            int type = activity.dataList.get(position).getType();
            String bankName = activity.dataList.get(position).getBankName();
            String cardNumber = activity.dataList.get(position).getCardNumber();
            String accountName = activity.dataList.get(position).getAccountName();
            String idCard = activity.dataList.get(position).getIdCard();
            String linkPhone = activity.dataList.get(position).getLinkPhone();
            // The JSON body carries bankName, cardNumber, name, idCard, dmCode, plus phone and
            // type through JsonParamsWriter. It is posted with the stored cookie header, and the
            // result goes to FastAuthCallback.
            JSONObject params = JsonParamsBuilder.buildParams("bankName", bankName, "cardNumber", cardNumber);
            params.put("name", accountName);
            params.put("idCard", idCard);
            JsonParamsWriter.putParams(params, "phone", linkPhone, type, "type");
            params.put("dmCode", dmCode);
            ((Observable) PostRequestAdapter.adaptRequest(1,
                    (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.fastAuthUrl).upJson(params.toJSONString()))
                            .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new FastAuthCallback(presenter));
        } else if (activity.type == 2) {
            String name = activity.dataList.get(position).getAccountName();
            String idNumber = activity.dataList.get(position).getIdCard();
            String cardNumber = activity.dataList.get(position).getCardNumber();
            String phone = activity.dataList.get(position).getLinkPhone();
            // The dialog is kept in activity.loadingDialog because the cancel lambda below
            // dismisses it through that field. setCancelable(false) stops the back key from
            // closing it, which leaves the cancel button as the way out.
            activity.loadingDialog = new Dialog(activity, R.style.DialogTheme);
            View contentView = View.inflate(activity, R.layout.dialog_odds, null);
            activity.loadingDialog.setContentView(contentView);
            activity.loadingDialog.setCancelable(false);
            // DialogWindowLayoutHelper receives center gravity, the main_menu_animStyle style, and
            // wrap-content width and height for the dialog window.
            DialogWindowLayoutHelper.applyWindowLayout(activity.loadingDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.loadingDialog.show();
            TextView content = contentView.findViewById(R.id.tv_phone);
            EditText edtPhone = contentView.findViewById(R.id.edt_phone);
            // codeButton is stored on the activity rather than in a local, so the activity keeps a
            // reference to it after this method returns.
            activity.codeButton = (TextView) contentView.findViewById(R.id.huoqu_code);
            TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
            // The middle of the phone is masked, so "13812345678" shows as "手机号：138 **** 5678". A
            // phone shorter than four characters makes substring throw
            // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
            content.setText(new StringBuilder().append("手机号：").append(phone.substring(0, 3)).append(" **** ").append(phone.substring(phone.length() - 4)).toString());
            // Both buttons get the same row values. The confirm listener also gets edtPhone, whose
            // text it submits as the SMS code.
            activity.codeButton.setOnClickListener(new IdCardClickListener(activity, idNumber, phone, name, cardNumber));
            ok.setOnClickListener(new BankSmsVerifySubmitListener(activity, edtPhone, idNumber, phone, name, cardNumber));
            // Cancel only dismisses the dialog, so the values already stored on the activity,
            // codeButton and loadingDialog, stay set.
            cancel.setOnClickListener(v -> activity.loadingDialog.dismiss());
        } else if (activity.type == 3) {
            DetailPresenter presenter = (DetailPresenter) activity.presenter;
            // Type 3 submits the row directly with no dialog; the result goes to
            // FastAuthCardSubmitCallback.
            MerchantApi2.submitBankCard(activity.dmCode, activity.dataList.get(position).getBankName(),
                    activity.dataList.get(position).getCardNumber(),
                    activity.dataList.get(position).getAccountName(),
                    activity.dataList.get(position).getIdCard(),
                    activity.dataList.get(position).getType())
                    .compose(RxSchedulersHelper.io_main()).subscribe(new FastAuthCardSubmitCallback(presenter));
        }
    }
}
