package faq;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.qa.HotquestionDTO;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;

import io.reactivex.disposables.Disposable;
import util.ShortToast;

/**
 * Hot questions of the FAQ home. On code 1 the rows replace the contents of activity.hotQuestions
 * (the list the adapter holds) and the list is redrawn; any other code shows the server message.
 */
public class FAQHotQuestionCallback extends RxObserver {
    public final FAQActivity activity;

    public FAQHotQuestionCallback(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        HotquestionDTO dto = (HotquestionDTO) o;
        if (dto.getCode() == 1) {
            activity.hotQuestions.clear();
            activity.hotQuestions.addAll(dto.getData().getRows());
            activity.classifyAdapter.notifyDataSetChanged();
        } else {
            ShortToast.showToast(App.appContext, dto.getMessage());
        }
    }

    @Override
    public void _onError(String err) {
        ShortToast.showToast(App.appContext, err);
        activity.dismissWaitingDialog();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        super._onSubscribe(d);
        activity.showWaitingDialog("正在加载...");
    }

    @Override
    public void _onComplete() {
        super._onComplete();
        activity.dismissWaitingDialog();
    }
}
