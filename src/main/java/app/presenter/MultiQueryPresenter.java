/*
 * Runs three lookups for an ErrorResultView and labels each reply with its own showResult code: 3
 * for queryBankLocation, and 5 and 1 for queryByType with type 3. Each Observable comes ready made
 * from MerchantApi2 and passes only through io_main, not handleResult. An anonymous observer then
 * turns the reply into JSON text for the view. No callback checks getView() for null, so the view
 * must stay attached until each request finishes.
 */
package app.presenter;

import api.MerchantApi2;
import mvp.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class MultiQueryPresenter extends BasePresenter<ErrorResultView> {


    /**
     * The code argument goes straight to queryBankLocation, and replies come back under code 3.
     */
    public void loadType3(String code) {
        MerchantApi2.queryBankLocation(code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        getView().showResult(3,JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        // The callback's code parameter hides the method's code argument; inside
                        // this callback it is the error text from RxObserver.
                        getView().onError(code);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }
                });
    }

    public void loadType5(String code) {
        // queryByType is called with type 3 here and in loadType1, so the two requests match, and
        // only the result code, 5 or 1, tells the view which one answered.
        MerchantApi2.queryByType(code,3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        getView().showResult(5,JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        getView().onError(code);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }
                });
    }

    public void loadType1(String code) {
        MerchantApi2.queryByType(code,3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        getView().showResult(1,JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        getView().onError(code);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }
                });
    }


}
