/*
 * Queries certification data with a GET request that carries the stored cookie, and reports the
 * reply to the view as fastjson text. queryCertification configures the GetRequest with header and
 * converter, then wraps it through GetRequestAdapter into an RxJava Observable. It composes
 * io_main and subscribes an observer that maps completion, error, item and subscription to
 * hideLoading, onError, showResult and showToast. The view must implement ErrorResultView.
 */
package app.presenter3;

import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CertificationPresenter extends BasePresenter {

    public void queryCertification() {
        GetRequest getRequest = new GetRequest<>("https://merchant-api.example/mapi/merchant/qb/merchant/quota/certification");
        // The cookie header takes whatever string PrefsHelper keeps under the key cookie.
        getRequest.headers("cookie", PrefsHelper.getString("cookie"));
        // ObjectResponseConverter decides what _onNext receives. It is turned back into JSON
        // for the view as code 1.
        ObjectResponseConverter converter = new ObjectResponseConverter();
        getRequest.converter(converter);

        // The adapter's result is cast to the raw Observable type, so the observer receives plain
        // Object items.
        Observable observable = (Observable) GetRequestAdapter.adaptRequest(1, getRequest);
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

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }
}
