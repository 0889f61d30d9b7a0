/*
 * Serves an ErrorResultView with a merchant lookup and four channel merchant actions.
 * loadByMerchant sends a GET with merId, the stored cookie and ObjectResponseConverter, passes it
 * through io_main and handleResult, guards every view call and reports under code 1. The four
 * channel methods share two builders: authQuery makes a GET with orgInstMchId and infoChange makes
 * a POST with orgInstMchId and reportType. Both builders are scheduled only with io_main, and each
 * channel method subscribes a separate observer class that holds this presenter.
 */
package app.presenter;

import api.MerchantApi;
import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;
import app.request.GetRequest;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MerchantQueryPresenter extends BasePresenter<ErrorResultView> {

    /**
     * Looks up one merchant by its code, sent as the merId query parameter, and reports the
     * handled reply under code 1.
     */
    public void loadByMerchant(String code) {
        String url = MerchantApi2.urlMerchantQuery;
        String cookie = PrefsHelper.getString("cookie");
        GetRequest<Object> request = (GetRequest<Object>) new GetRequest(url).params("merId",code)
                .headers("cookie", cookie)
                .converter(new ObjectResponseConverter());

        Observable observe = GetRequestAdapter.adaptRequest(1,request);
        observe.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // Every callback checks getView() for null first. If getView() is null the
                        // update is skipped instead of throwing NullPointerException.
                        if(getView()!=null){
                            getView().showResult(1, JSON.toJSONString(o));
                        }

                    }

                    @Override
                    public void _onError(String code) {
                        if(getView()!=null){
                            getView().onError(code);

                        }


                    }

                    @Override
                    public void _onComplete() {
                        if(getView()!=null){
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Even the empty toast on subscribe waits for a view, so a presenter
                        // without one starts the request silently.
                        if(getView()!=null){
                            getView().showToast("");
                        }
                    }


                });
    }

    /** WeChat auth link of a channel merchant (the QR code the merchant scans): code 2. */
    public void openWxGzh(String orgInstMchId) {
        authQuery(MerchantApi.urlWechatAuthQuery, orgInstMchId).subscribe(new WxAuthCallback(this));
    }

    /** Alipay auth link of a channel merchant: code 5. */
    public void AliPayRealName(String orgInstMchId) {
        authQuery(MerchantApi.urlAlipayAuthQuery, orgInstMchId).subscribe(new BankObserver(this));
    }

    /** Changes the WeChat pay setting of a channel merchant: code 3. */
    public void ModifyWxInvoice(String orgInstMchId) {
        // ModifyWxInvoice passes reportType 1 and ModifyAliInvoice passes 2; the two methods
        // differ only in that value and in the observer they subscribe.
        infoChange(orgInstMchId, 1).subscribe(new StatsObserver(this));
    }

    /** Changes the Alipay setting of a channel merchant: code 4. */
    public void ModifyAliInvoice(String orgInstMchId) {
        infoChange(orgInstMchId, 2).subscribe(new JsonDataObserver(this));
    }

    /** The whole reply (code, message, data) reaches the observer: the screen reads the code. */
    private Observable authQuery(String url, String orgInstMchId) {
        // Both builders read the cookie at call time, so each action uses whatever cookie
        // PrefsHelper holds when the method runs.
        GetRequest request = (GetRequest) new GetRequest(url).params("orgInstMchId", orgInstMchId)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new ObjectResponseConverter());
        return ((Observable) GetRequestAdapter.adaptRequest(1, request)).compose(RxSchedulersHelper.io_main());
    }

    /**
     * reportType goes out through params next to orgInstMchId, not as a JSON body the way
     * PagedQueryPresenter sends its fields with upJson.
     */
    private Observable infoChange(String orgInstMchId, int reportType) {
        PostRequest request = (PostRequest) new PostRequest(MerchantApi.urlChannelInfoChange)
                .params("orgInstMchId", orgInstMchId).params("reportType", reportType)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new ObjectResponseConverter());
        // As in authQuery, handleResult is not applied, so the observer gets the POST reply
        // exactly as the adapter emits it.
        return ((Observable) PostRequestAdapter.adaptRequest(1, request)).compose(RxSchedulersHelper.io_main());
    }
}
