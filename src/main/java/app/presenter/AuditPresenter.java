/*
 * Loads three views of one audit record by its auditId: detail, result and state. Each method
 * builds a GET request with the auditId parameter and the stored cookie header, runs it through
 * GetRequestAdapter and RxSchedulersHelper.io_main, and subscribes an anonymous observer that
 * reports to the ErrorResultView. Results are serialized with fastjson and tagged 1, 2 or 3, so
 * the view can tell which call answered. The three calls share no state and may be made in any
 * order.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi2;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import view.ErrorResultView;
import app.request.GetRequest;
import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.model.ResponseData;

public class AuditPresenter extends mvp.BasePresenter {

    /**
     * Fetches the audit detail from MerchantApi2.urlFrozenDetail and shows it under tag 1. Of the
     * three methods, only this one adds RxResultHelper.handleResult to the chain.
     */
    public void fetchAuditDetail(String auditId) {

        // The cookie is read from PrefsHelper on each call, so a cookie saved after an earlier
        // fetch is sent by the next one.
        GetRequestAdapter.adaptRequest(1,
                        new GetRequest<ResponseData<Object>>(MerchantApi2.urlFrozenDetail)
                                .params("auditId", auditId)
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) AuditPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) AuditPresenter.this.getView()).onError(msg);
                    }

                    // Whatever object is emitted is serialized with JSON.toJSONString, so the view
                    // receives text and must parse it itself.
                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) AuditPresenter.this.getView()).showResult(1, JSON.toJSONString(response));
                    }

                    // hideLoading runs only from the complete hook. The error hook calls onError
                    // alone, so hiding the loader after a failure is left to the view.
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) AuditPresenter.this.getView()).hideLoading();
                    }
                });
    }


    /**
     * Fetches the audit result from MerchantApi2.urlFrozenTrans and shows it under tag 2. This
     * stream skips RxResultHelper.handleResult, so the observer gets whatever the converted
     * request emits.
     */
    public void fetchAuditResult(String auditId) {
        GetRequestAdapter.adaptRequest(1,
                        new GetRequest<ResponseData<Object>>(MerchantApi2.urlFrozenTrans)
                                .params("auditId", auditId)
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) AuditPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) AuditPresenter.this.getView()).onError(msg);
                    }

                    // Tag 2 here, against 1 for the detail and 3 for the state, is the only thing
                    // telling these responses apart in showResult.
                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) AuditPresenter.this.getView()).showResult(2, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) AuditPresenter.this.getView()).hideLoading();
                    }
                });

    }

    /**
     * Fetches the audit state from MerchantApi2.urlFrozenLog, also without handleResult, and shows
     * it under tag 3.
     */
    public void fetchAuditState(String auditId) {
        GetRequestAdapter.adaptRequest(1,
                        new GetRequest<ResponseData<Object>>(MerchantApi2.urlFrozenLog)
                                .params("auditId", auditId)
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) AuditPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) AuditPresenter.this.getView()).onError(msg);
                    }

                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) AuditPresenter.this.getView()).showResult(3, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) AuditPresenter.this.getView()).hideLoading();
                    }
                });

    }
}
