/*
 * Starts six independent requests, each sent through MerchantApi or MerchantApi2, composed with
 * RxSchedulersHelper.io_main, and subscribed to an inline RxObserver that writes to the
 * ErrorResultView. Each handler set shows an empty toast on subscribe, sends the
 * fastjson-serialized response with its own code from 1 to 6, and reports errors through onError.
 * The class holds no fields, so any value that one call's result supplies to another call has to
 * be carried by the caller. DeleteObserver and PaymentObserver, which also take this presenter,
 * use codes 10 and 100.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi;
import api.MerchantApi2;
import mvp.BasePresenter;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class TradePresenter extends BasePresenter {

    /**
     * Forwards both strings to MerchantApi.createBizToken in the given order; the response reaches
     * the view with code 3, and loading is hidden on completion.
     */
    public void loadWithPair(String left, String right) {
        MerchantApi.createBizToken(left, right)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).onError(e);
                    }

                    // Each method builds a new anonymous observer, so concurrent calls each report
                    // to the view on their own.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(3, JSON.toJSONString(bean));
                    }
                });
    }

    /**
     * Unlike the other methods, this one calls MerchantApi2; its result uses code 2, which
     * AddressObserver, ActionObserver and CartObserver also use, though on other presenters'
     * views.
     */
    public void loadById(String sn) {
        MerchantApi2.fetchTerminalTypeBySn(sn)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).onError(e);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(bean));
                    }
                });
    }

    /**
     * Passes the code to MerchantApi.getWishResult and sends the response with result code 6.
     */
    public void loadByCode(String code) {
        MerchantApi.getWishResult(code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).onError(e);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(6, JSON.toJSONString(bean));
                    }
                });
    }

    /**
     * Forwards the four strings to MerchantApi.submitFaceId in the same order with code 5 for the
     * result; no argument is checked here, so null or empty values are passed on as given.
     */
    public void submitForm(String sn, String wishResult, String deltaId, String verifyResult) {
        MerchantApi.submitFaceId(sn, wishResult, deltaId, verifyResult)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).onError(e);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(5, JSON.toJSONString(bean));
                    }
                });
    }

    /**
     * Sends the four values to MerchantApi.verifyFace and reports the result with code 4; its
     * handlers differ from the rest of this class in where loading is hidden.
     */
    public void submitDetails(String bizToken, String sn, String metaInfo, String liveMode) {
        MerchantApi.verifyFace(bizToken, sn, metaInfo, liveMode)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    // Empty, so after a successful verifyFace response nothing in this method
                    // hides loading.
                    @Override
                    public void _onComplete() {
                    }

                    // Loading is hidden first and then the error is shown; the other five methods
                    // call only onError here.
                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).hideLoading();
                        ((ErrorResultView) getView()).onError(e);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(4, JSON.toJSONString(bean));
                    }
                });
    }

    /**
     * Passes path and type to MerchantApi.uploadImage and reports the response with code 1,
     * matching ReportPresenter.submitReport.
     */
    public void loadPage(String path, int type) {
        MerchantApi.uploadImage(path, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).onError(e);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    // Code 1 is also used by ProfileObserver, SimpleResultObserver and
                    // HomeResultObserver for their own presenters.
                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(bean));
                    }
                });
    }
}
