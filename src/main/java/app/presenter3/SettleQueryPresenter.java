/*
 * Groups four requests whose replies all reach the attached view through
 * ErrorResultView.showResult, each tagged with its own code. One method calls
 * MerchantApi2.queryBankLocation, and three call MerchantApi.uploadImage with their two arguments
 * unchanged; the codes are 4, 8, 1 and 7 in declaration order. Every method applies
 * RxSchedulersHelper.io_main() and subscribes an anonymous RxObserver of the same shape: empty
 * showToast on subscribe, onError on failure, hideLoading on completion. Because the three
 * uploadImage methods send the same kind of request, the code is what tells the view which one
 * answered.
 */
package app.presenter3;

import api.MerchantApi;
import api.MerchantApi2;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class SettleQueryPresenter extends BasePresenter {


    /**
     * Same request and code as NameQueryPresenter.queryByName; path is passed through unchanged.
     */
    public void queryByName(String path) {
        MerchantApi2.queryBankLocation(path)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    // Each callback re-reads getView(). A null view makes the callback throw
                    // NullPointerException, and a view that is not an ErrorResultView makes it
                    // throw ClassCastException.
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(4, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }

    /**
     * Code 8 is what separates this reply from those of queryByType and queryByStatus, which make
     * the same uploadImage call with the same argument types.
     */
    public void queryByKey(String key, int type) {
        MerchantApi.uploadImage(key, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(8, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }

    /**
     * Uses code 1, the same code PhotoUploadPresenter.queryByKey and
     * RecordQueryPresenter.uploadingPhoto use for the same uploadImage call.
     */
    public void queryByType(String key, int type) {
        MerchantApi.uploadImage(key, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }

    /**
     * status is a String sent as uploadImage's first argument, where the sibling methods send key;
     * replies carry code 7.
     */
    public void queryByStatus(String status, int type) {
        MerchantApi.uploadImage(status, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(7, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }


}
