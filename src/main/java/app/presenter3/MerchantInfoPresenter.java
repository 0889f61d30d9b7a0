package app.presenter3;

import android.view.View;

import api.MerchantApi2;
import api.RequestAdapterOne;
import api.ResponseObjectConvertF;

import base.BasePresenter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import view.HomeView;

public class MerchantInfoPresenter extends BasePresenter {
    /**
     * Errors go to showLabel. _onNext needs a BoundBean after handleResult, or the cast throws.
     */
    public void checkBound() {
        MerchantApi2.fetchBoundInfo().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onError(String s) {
                        ((HomeView) b()).showLabel(s);
                    }

                    @Override
                    public void _onNext(Object object) {
                        BoundBean boundBean=(BoundBean)object;
                        ((HomeView) b()).showBound(boundBean);
                    }

                    @Override
                    public void _onSubscribe(ca.b_2 disposable) {
                        ((HomeView) b()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((HomeView) b()).hideLoading();
                    }
                });
    }

    /**
     * Sends the change-info request with the cookie header read from PrefsHelper under "cookie".
     * There is no handleResult step, so whatever the converter emits is passed on as JSON.
     */
    public void changeMerchantInfo(View view){
        ((aa.l_2) RequestAdapterOne.adaptRequest(1,
                (t4.b_2) ((t4.b_2) new t4.b_2<>("https://mapi.payment.example/mapi/merchant/qb/merchant/change/info")
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ResponseObjectConvertF())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String s) {
                        ((HomeView) b()).onError(s);
                    }

                    // view is captured from the method argument, so the result is shown against
                    // the same View passed to this call.
                    @Override
                    public void _onNext(Object object) {
                        ((HomeView) b()).showViewText(view, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onSubscribe(ca.b_2 disposable) {
                        ((HomeView) b()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((HomeView) b()).hideLoading();
                    }
                });
    }
}
