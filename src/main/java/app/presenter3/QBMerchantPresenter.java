package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Presenter of the QB standard-merchant forms (onboarding and rejected-data screens). The whole
 * answer of each request reaches the screen's showResult as JSON: code 1 for an uploaded photo
 * (with the licence OCR), code 2 for the business scope list; the area list (code 3) comes through
 * AddressSubscriber.
 */
public class QBMerchantPresenter extends BasePresenter<ErrorResultView> {

    /** Uploads the photo at filePath as the given kind (5 licence, 4 door, 7 cashier, 6 inside). */
    public void uploadImage(String filePath, int type) {
        send(MerchantApi.uploadImage(filePath, type), 1, "正在上传...");
    }

    /** Loads the business scopes of the given kind whose name matches keyword ("" for all). */
    public void requestData(int type, String keyword) {
        send(MerchantApi.queryBusinessScope(type, keyword), 2, "");
    }

    /** Same as {@link #requestData(int, String)}. */
    public void loadScope(int type, String keyword) {
        requestData(type, keyword);
    }

    private void send(Observable<?> request, final int code, final String loadingText) {
        request.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ErrorResultView view = getView();
                        if (view != null) {
                            view.showToast(loadingText);
                        }
                    }

                    @Override
                    public void _onNext(Object response) {
                        ErrorResultView view = getView();
                        if (view != null) {
                            view.showResult(code, JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ErrorResultView view = getView();
                        if (view != null) {
                            view.hideLoading();
                            view.onError(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        ErrorResultView view = getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
