package app.presenter3;

import api.ObjectResponseConverter23;
import api.RequestAdapterOne;

import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import base.BasePresenter;
import view.ErrorResultView;

public class UpgradeDetailPresenter extends BasePresenter {

    /**
     * Fetches the upgrade detail for the given id, sent as the dmCode query parameter. The result
     * reaches the view as code 2 JSON.
     */
    public void queryUpgradeDetail(String uid) {
        t4.b_2 getRequest = new t4.b_2<>("https://merchant-api.example/mapi/merchant/qb/merchant/upgrade/detail");
        getRequest.params("dmCode", uid);
        // Sends the value saved in preferences under "cookie" as the request's cookie header.
        getRequest.headers("cookie", PrefsHelper.getString("cookie"));
        ObjectResponseConverter23 converter = new ObjectResponseConverter23();
        getRequest.converter(converter);
        aa.l_2 observable = (aa.l_2) RequestAdapterOne.adaptRequest(1, getRequest);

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

                    // Code 2 keeps this apart from SettleQueryObserver, which reports code 1 to
                    // the same view.
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(ca.b_2 d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }
}
