/*
 * Handles the reply to the POS signed-slip status query that TradeResultObserver starts. It stores
 * the parsed result on the earning-details activity and shows or hides that screen's button row. A
 * waiting dialog is shown on subscribe and dismissed on completion, and errors are toasted.
 */
package app.dialog.action;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.PosSignModel;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;

import util.ShortToast;
import io.reactivex.disposables.Disposable;

public class PosSignObserver extends RxObserver<Object> {
    public final EarningDetailsActivity activity;

    public PosSignObserver(EarningDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showWaitingDialog("正在加载...");
    }

    @Override
    public void _onNext(Object o) {
        // The payload is written back to JSON and parsed as PosSignModel, which turns whatever
        // generic object arrives into the typed model kept in the public posSign field.
        activity.posSign = JSON.parseObject(JSON.toJSONString(o), PosSignModel.class);
        if(activity.posSign.getCode() == 1){
            //查询pos签购单状态成功
            if(activity.posSign.getData() != null && (!TextUtils.isEmpty(activity.posSign.getData().getSignDfbb())) ){
                // The button row appears only when data exists and has a non-empty signDfbb; a
                // null data object gives GONE, not an exception.
                activity.ly_btn.setVisibility(View.VISIBLE);
            }else{
                activity.ly_btn.setVisibility(View.GONE);
            }
        }else{
            ShortToast.showToast(activity, activity.posSign.getMessage());
        }
    }

    @Override
    public void _onError(String msg) {
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void _onComplete() {
        activity.dismissWaitingDialog();
    }
}
