/*
 * Fills MessageCenterDetailsActivity from one notice answer. Subscribing shows the activity's
 * waiting dialog, and the answer is converted to GNoticeDetails and written into the title, time
 * and content views. The dialog is dismissed on completion, or on error, where the message is also
 * toasted.
 */
package observer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GNoticeDetails;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;

import app.util.FormatUtils;
import io.reactivex.disposables.Disposable;
import util.ShortToast;

/**
 * The notice fetched by id for MessageCenterDetailsActivity (the data of the answer): its title,
 * time and HTML details are shown; empty details leave the web view blank.
 */
public class MessageDetailObserver extends RxObserver<Object> {
    public final MessageCenterDetailsActivity activity;

    public MessageDetailObserver(MessageCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showWaitingDialog("正在加载...");
    }

    @Override
    public void _onNext(Object data) {
        // Round-trips the untyped answer through a fastjson string so that a map-like payload
        // binds to GNoticeDetails fields by name.
        GNoticeDetails notice = JSON.parseObject(JSON.toJSONString(data), GNoticeDetails.class);
        if (notice == null) {
            return;
        }
        activity.titleText.setText(notice.getTitle());
        // When createTime is null or empty, the time view keeps its earlier text; otherwise the
        // raw string goes through FormatUtils.formatDateTime first.
        if (!TextUtils.isEmpty(notice.getCreateTime())) {
            activity.timeText.setText(FormatUtils.formatDateTime(notice.getCreateTime()));
        }
        if (!TextUtils.isEmpty(notice.getDetail())) {
            activity.loadHtmlContent(notice.getDetail());
        }
    }

    @Override
    public void _onError(String msg) {
        activity.dismissWaitingDialog();
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void _onComplete() {
        activity.dismissWaitingDialog();
    }
}
