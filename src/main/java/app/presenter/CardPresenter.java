/*
 * Drives three requests for an ErrorResultView: loading the settle card, loading the trading card
 * list, and uploading an identity image. Each method builds an Observable, composes
 * RxSchedulersHelper.io_main() and RxResultHelper.handleResult(), and subscribes an anonymous
 * RxObserver that passes progress, errors, completion and the JSON-serialized result to getView().
 * The view tells the results apart by code: 100 for queryCard, 101 for loadList, and the caller's
 * type for CardRequest. Every callback dereferences getView() directly, so the view must stay
 * attached until the request finishes.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import api.GetRequestAdapter;
import api.MerchantApi;
import api.TradingCardListConverter;
import mvp.BasePresenter;
import app.util.PrefsHelper;
import view.ErrorResultView;

import java.util.List;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The type parameter makes getView() an ErrorResultView, so unlike the raw presenters in this
 * package these callbacks need no casts.
 */
public class CardPresenter extends BasePresenter<ErrorResultView> {
    public void queryCard() {
        MerchantApi.fetchSettleCard()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    /***
                     * 最终异常
                     * @param errorMsg
                     */
                    @Override
                    public void _onError(String errorMsg) {
                        getView().onError(errorMsg);
                    }


                    @Override
                    public void _onComplete() {
                        // hideLoading is reached only through _onComplete; _onError reports the
                        // message but does not call it.
                        getView().hideLoading();
                    }


                    /****
                     * 成功回调
                     * @param result
                     */
                    @Override
                    public void _onNext(Object result) {
                        // The cast throws ClassCastException for any other type. A null result
                        // passes the cast and reaches the view as null rather than as serialized
                        // JSON.
                        CardBean bean = (CardBean) result;
                        getView().showResult(100, bean == null ? null : JSON.toJSONString(bean));
                    }
                });
    }

    public void loadList() {
        // The request sends the cookie stored in PrefsHelper as its cookie header.
        // TradingCardListConverter parses the body before the adapter turns the request into an
        // Observable.
        String url = MerchantApi.urlTradingCard;
        ((Observable) GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new TradingCardListConverter())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    /***
                     * 最终异常
                     * @param errorMsg
                     */
                    @Override
                    public void _onError(String errorMsg) {
                        getView().onError(errorMsg);
                    }


                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }


                    /****
                     * 成功回调
                     * @param result
                     */
                    @Override
                    public void _onNext(Object result) {
                        // Unlike queryCard, a null list is not mapped to null; it is handed to
                        // JSON.toJSONString as is.
                        List list = (List) result;
                        getView().showResult(101, JSON.toJSONString(list));
                    }
                });
    }

    /**
     * type is both sent with the upload and echoed as the result code. A type of 100 or 101 would
     * reach the view with the same code as queryCard or loadList.
     */
    public void CardRequest(String path, final int type) {
        MerchantApi.uploadIdentityImage(path, type).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getView().showToast("正在上传...");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().onError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onNext(Object result) {
                        UploadImageBean bean = (UploadImageBean) result;
                        getView().showResult(type, JSON.toJSONString(bean));
                    }
                });
    }
}
