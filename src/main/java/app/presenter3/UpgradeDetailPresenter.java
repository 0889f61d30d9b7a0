/*
 * Fetches upgrade detail for one uid with a GET request and reports the reply to a view that must
 * implement ErrorResultView. queryUpgradeDetail sets the dmCode parameter, cookie header and
 * ObjectResponseConverter on a GetRequest. It then wraps the request with GetRequestAdapter into
 * an RxJava Observable, composes io_main and subscribes. Each item is serialized with fastjson and
 * shown under code 2.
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

public class UpgradeDetailPresenter extends BasePresenter {

    public void queryUpgradeDetail(String uid) {
        GetRequest getRequest = new GetRequest<>("https://merchant-api.example/mapi/merchant/qb/merchant/upgrade/detail");
        // The uid argument is sent under the parameter name dmCode, not uid.
        getRequest.params("dmCode", uid);
        // The cookie header carries the string PrefsHelper holds under the key cookie.
        getRequest.headers("cookie", PrefsHelper.getString("cookie"));
        ObjectResponseConverter converter = new ObjectResponseConverter();
        getRequest.converter(converter);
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

                    // Code 2 separates this reply from SettleQueryObserver's 1 on the same
                    // presenter type's view.
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }
}
