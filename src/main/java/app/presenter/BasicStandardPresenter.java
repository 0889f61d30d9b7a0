/*
 * Each of the four public methods starts one MerchantApi2 request, moves it onto
 * RxSchedulersHelper.io_main, and subscribes an anonymous RxObserver that sends every event to the
 * view. The four observers differ only in the tag passed to showResult. Each observer casts
 * getView() to ErrorResultView and uses it for the empty start toast, the error text, the JSON
 * result and hideLoading. The presenter keeps no state of its own; the view held by BasePresenter
 * is the only thing the four loaders share.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi2;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Four loaders share one view and differ by showResult tag: loadItem 4, loadDetail 1, loadList 2,
 * loadWithCode 3; DetailObserver uses 100, so a new loader needs an unused tag.
 */
public class BasicStandardPresenter extends mvp.BasePresenter {


    /**
     * id is forwarded unchanged to MerchantApi2.uploadImageFile, and its result is shown under tag
     * 4.
     */
    public void loadItem(String id) {
        // None of these chains applies RxResultHelper.handleResult, so _onNext receives whatever
        // the MerchantApi2 call emits, re-serialized with fastjson before reaching the view.
        MerchantApi2.uploadImageFile(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    // The presenter extends the raw BasePresenter, so getView() must be cast; a
                    // view that is not an ErrorResultView throws ClassCastException here and in
                    // every later callback.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showToast("");
                    }

                    // The failure text goes straight to onError without changes, and nothing here
                    // retries the request.
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).onError(msg);
                    }

                    // The response is turned back into a JSON string so the view receives text
                    // rather than a typed object.
                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showResult(4, JSON.toJSONString(response));
                    }

                    // hideLoading is called only on completion, so an error path relies on the
                    // view's onError to clear any loading state.
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).hideLoading();
                    }
                });
    }

    /**
     * merNo is forwarded unchanged to MerchantApi2.queryMcc; the result is shown under tag 1.
     */
    public void loadDetail(String merNo) {
        MerchantApi2.queryMcc(merNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).onError(msg);
                    }

                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showResult(1, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).hideLoading();
                    }
                });
    }

    /**
     * loadList takes no arguments; its MerchantApi2.fetchCityAreas result is shown under tag 2.
     */
    public void loadList() {
        MerchantApi2.fetchCityAreas()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).onError(msg);
                    }

                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showResult(2, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).hideLoading();
                    }
                });
    }

    /**
     * merNo and trans are forwarded unchanged to MerchantApi2.uploadScanCode; the result is shown
     * under tag 3.
     */
    public void loadWithCode(String merNo, int trans) {
        // trans is an int passed through as is; no range check is made before the request.
        MerchantApi2.uploadScanCode(merNo, trans)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).onError(msg);
                    }

                    // Tag 3 is the only thing that separates this upload result from the other
                    // three loaders on the same view.
                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).showResult(3, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) BasicStandardPresenter.this.getView()).hideLoading();
                    }
                });
    }
}
