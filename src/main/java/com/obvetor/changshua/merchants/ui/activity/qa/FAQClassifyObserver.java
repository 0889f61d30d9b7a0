/*
 * Handles the response of the FAQ category request for an FAQActivity. Subscribing shows a waiting
 * dialog. A response with code 1 fills the activity's grid with the category list, and any other
 * code shows the server message as a toast. Completion or error dismisses the dialog, so it also
 * closes after a non-1 response once the stream completes.
 */
package com.obvetor.changshua.merchants.ui.activity.qa;


import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.qa.FaqclassifyDTO;

import util.ShortToast;

import java.util.List;

import io.reactivex.disposables.Disposable;
public class FAQClassifyObserver extends RxObserver {
    public final FAQActivity activity;

    public FAQClassifyObserver(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        // The emitted item is cast without a check, so the stream must deliver a FaqclassifyDTO or
        // this line throws ClassCastException.
        FaqclassifyDTO faqclassifyDTO = (FaqclassifyDTO) o;
        if (faqclassifyDTO.getCode() == 1) {
            List<FaqclassifyDTO.DataDTO> mData = faqclassifyDTO.getData();

            // ClassifyGridAdapter is an inner class of FAQActivity, so it is created through the
            // activity instance. Each success replaces the grid adapter.
            activity.gridView.setAdapter(activity.new ClassifyGridAdapter(activity, mData));
        } else {

            ShortToast.showToast(App.appContext, faqclassifyDTO.getMessage());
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
