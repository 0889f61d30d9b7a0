/*
 * Two loaders each build a GetRequest for a MerchantApi2 URL and attach the stored cookie as a
 * header. Each then sets a converter, turns the request into an Observable through
 * GetRequestAdapter, and subscribes a raw RxObserver that sends events to a MerchantsView. The
 * merchant load inserts RxResultHelper.handleResult after the thread switch and passes a
 * MerchantsBean to showMerchants. The settle-type load skips that step and passes a BaseModel to
 * showBaseInfo.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;

import api.BaseModelConverter;
import api.MerchantApi2;
import api.MerchantsBeanResponseConverter;
import api.GetRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.MerchantsView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 获取商户信息
 */
public class CardManagePresenter extends BasePresenter {
    /**
     * The stored cookie is sent as a header. handleResult runs before the observer, so _onNext
     * receives what handleResult emits.
     */
    public void loadMerchants() {
        String url = MerchantApi2.urlVersionMerchant;
        // The cookie is read from PrefsHelper on each call, so whatever value is stored at call
        // time is the one sent.
        GetRequest request =
                (GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie"));
        // The converter decides what the Observable emits; changing it changes the type that
        // _onNext later casts.
        request = (GetRequest) request.converter(new MerchantsBeanResponseConverter());
        // The adapted result is used as a raw Observable, so no element type is checked at compile
        // time.
        Observable observable = ((Observable) GetRequestAdapter.adaptRequest(1, request));
        // io_main comes before handleResult, so handleResult runs after the thread switch set up
        // by io_main.
        observable.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onNext(Object data) {
                        // Throws ClassCastException unless handleResult yields a MerchantsBean.
                        MerchantsBean model = (MerchantsBean) data;
                        ((MerchantsView) getView()).showMerchants(model);
                    }

                    // Errors, including any raised by handleResult, reach the view as message text
                    // through onError.
                    @Override
                    public void _onError(String message) {
                        ((MerchantsView) getView()).onError(message);
                    }

                    // An empty toast is shown when the subscription starts; the view decides what
                    // an empty message means.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((MerchantsView) getView()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((MerchantsView) getView()).hideLoading();
                    }
                });
    }

    /**
     * Unlike loadMerchants there is no handleResult step, so the BaseModel from
     * BaseModelConverter reaches the observer directly. The result goes to showBaseInfo, not the
     * showBaseResult used by BaseModelObserver.
     */
    public void loadBaseInfo() {
        String url = MerchantApi2.urlSettleType;
        GetRequest request =
                (GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie"));
        request = (GetRequest) request.converter(new BaseModelConverter());
        Observable observable = ((Observable) GetRequestAdapter.adaptRequest(1, request));
        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onNext(Object data) {
                        // The cast relies on BaseModelConverter; any other emitted type throws
                        // ClassCastException.
                        BaseModel model = (BaseModel) data;
                        ((MerchantsView) getView()).showBaseInfo(model);
                    }

                    @Override
                    public void _onError(String message) {
                        ((MerchantsView) getView()).onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((MerchantsView) getView()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((MerchantsView) getView()).hideLoading();
                    }
                });
    }
}
