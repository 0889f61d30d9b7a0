/*
 * Posts a query to a fixed URL, sending the cookie stored in PrefsHelper as a header, and delivers
 * the reply to the attached ErrorResultView under code 2.
 */
package app.presenter3;

import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ThresholdPresenter extends BasePresenter {

    public void queryThreshold() {
        // The request gets the stored cookie header and an ObjectResponseConverter. headers'
        // result is cast back to PostRequest so that converter can be chained onto it.
        // PostRequestAdapter.adaptRequest(1, ...) then yields a value cast to Observable before
        // scheduling.
        PostRequest<Object> postRequest = new PostRequest<>("https://mapi.umfpay.com/mapi/merchant/qb/merchant/settle/full/threshold/query");
        ((PostRequest) postRequest.headers("cookie", PrefsHelper.getString("cookie")))
                .converter(new ObjectResponseConverter());

        ((Observable) PostRequestAdapter.adaptRequest(1, postRequest))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    // From here the flow matches the other presenters: the reply is turned into
                    // fastjson text and passed to showResult with code 2, and loading is cleared
                    // only in _onComplete.
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
