/*
 * Runs two settle card requests and reports both to a view that must implement ErrorResultView.
 * querySettle calls MerchantApi2.queryBankLocation with an id. updateSettleCard posts a
 * caller-built JSON string with the stored cookie and an ObjectResponseConverter, adapted into an
 * RxJava Observable. Each reply is serialized with fastjson and passed to showResult, code 4 for
 * querySettle and 7 for updateSettleCard. Completion hides loading, errors go to onError, and
 * subscription calls showToast.
 */
package app.presenter3;

import api.JsonRequestFactory;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi2;
import mvp.BasePresenter;
import view.ErrorResultView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SettleCardUpdatePresenter extends BasePresenter {


    /**
     * The id is handed on unchanged; the view learns the result only through the callbacks below.
     */
    public void querySettle(String id) {

        MerchantApi2.queryBankLocation(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ErrorResultView) getView()).onError(errorMsg);
                    }

                    // Code 4 keeps this reply apart from updateSettleCard's 7 and from
                    // QuotaCodeObserver's 1, SettleStatusObserver's 2 and BoundAccountObserver's
                    // 8.
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(4, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }

    /**
     * The json string goes to JsonRequestFactory as is; this method neither parses nor checks it.
     */
    public void updateSettleCard(String json) {
        // The factory's result is cast to PostRequest, so it must return one or this line throws
        // ClassCastException.
        PostRequest postRequest = (PostRequest) JsonRequestFactory.createJsonRequest("https://merchant-api.example/mapi/merchant/qb/merchant/settle/card/upd", json);
        postRequest.headers("cookie", PrefsHelper.getString("cookie"));
        ObjectResponseConverter converter = new ObjectResponseConverter();
        postRequest.converter(converter);

        // The adapter result is cast to the raw Observable type before scheduling and subscribing.
        Observable observable = (Observable) PostRequestAdapter.adaptRequest(1, postRequest);

        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ErrorResultView) getView()).onError(errorMsg);
                    }

                    // Code 7 marks an update reply, apart from querySettle's 4.
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(7, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }
}
