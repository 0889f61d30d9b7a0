/*
 * Click listener for the failure-report screen. Action 0 posts the activity's dmCode and union id
 * as a JSON body to the confirm endpoint and hands the response to the activity's WithdrawTask
 * presenter through ListObserver. Any other action only dismisses the confirm dialog.
 */
package app.listener;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.ReportFailureActivity;

import api.MerchantApi2;
import api.ObjectResponseConverter;
import app.presenter.ListObserver;
import app.presenter.WithdrawTask;
import app.util.PrefsHelper;

import java.util.Objects;
import io.reactivex.Observable;
import com.lzy.okrx2.adapter.ObservableBody;
import app.request.PostRequest;

public final  class ReportFailureSubmitClick implements View.OnClickListener {
    private final int action;
    private final ReportFailureActivity activity;

    public ReportFailureSubmitClick(ReportFailureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException if the presenter is not a WithdrawTask; a
                // null presenter passes the cast and is stopped by requireNonNull below.
                WithdrawTask withdrawTask = (WithdrawTask) activity.presenter;
                String dmCode = activity.dmCode;
                // Read before the null check, so unionInfo must already be set or this line
                // throws.
                String unionId = activity.unionInfo.getUnionId();
                Objects.requireNonNull(withdrawTask);
                String urlVersionByToken = MerchantApi2.urlVersionByToken;
                // The body has exactly two keys, e.g. {"dmCode":"A1","unionId":"U9"}, and is
                // serialised with toJSONString.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dmCode", dmCode);
                jsonObject.put("unionId", unionId);
                // Sent with the stored cookie header and converted by ObjectResponseConverter. Run
                // on io_main, with results delivered to ListObserver wrapping withdrawTask.
                String urlVersion = MerchantApi2.urlVersionConfirm;
                ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(urlVersion).upJson(jsonObject.toJSONString()))
                        .headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new ObjectResponseConverter())).adapt(new ObservableBody<>()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new ListObserver(withdrawTask));
                break;
            default:
                // Every action except 0 reaches here.
                this.activity.confirmDialog.dismiss();
                break;
        }
    }
}
