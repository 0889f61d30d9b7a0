/*
 * Receives the sign status reply for the earnings detail screen. It turns the reply into a
 * PosSignModel and stores it on the activity. The button row ly_btn is shown only when the code is
 * 1 and a signDfbb value is present; any other code toasts the server's message. A waiting dialog
 * covers the request from subscribe until completion or error.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import util.ShortToast;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.PosSignModel;
import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;
import io.reactivex.disposables.Disposable;

public class EarningSignStatusObserver extends RxObserver<Object> {

    public final EarningDetailsQBActivity activity;

    public EarningSignStatusObserver(EarningDetailsQBActivity act) {
        this.activity = act;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showWaitingDialog("正在加载...");
    }

    @Override
    public void _onNext(Object t) {

        // 把返回的对象转成 JSON 再反序列化
        String json = JSON.toJSONString(t);

        activity.signModel = JSON.parseObject(json, PosSignModel.class);

        if (activity.signModel.getCode() == 1) {

            // Code 1 alone is not enough: the row stays hidden when data is missing or when its
            // signDfbb is null or empty.
            if (activity.signModel.getData() != null
                    && !TextUtils.isEmpty(activity.signModel.getData().getSignDfbb())) {

                activity.ly_btn.setVisibility(View.VISIBLE);

            } else {
                activity.ly_btn.setVisibility(View.GONE);
            }

        } else {
            // 非1的情况，提示后台返回的 message
            ShortToast.showToast(activity, activity.signModel.getMessage());
        }
    }

    @Override
    public void _onError(String e) {
        activity.dismissWaitingDialog();
        ShortToast.showToast(App.appContext, e);
    }

    @Override
    public void _onComplete() {
        activity.dismissWaitingDialog();
    }
}
