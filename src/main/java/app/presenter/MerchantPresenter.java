/*
 * Presenter that submits a merchant's real-name data and queries a merchant, reporting both to an
 * ErrorResultView. submitMerchant builds a JSON body, POSTs it with the stored cookie and passes
 * the result to showResult with code 1. queryMerchant hands off to MerchantApi.queryMerchant and
 * uses code 2. Each call shows an empty-text toast on subscribe, sends errors to onError and hides
 * loading on completion. Neither stream passes through RxResultHelper.handleResult, so the view
 * receives the converted response serialised whole.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import io.reactivex.Observable;
import api.JsonParamsBuilder;
import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import app.request.PostRequest;
import app.util.PrefsHelper;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import view.ErrorResultView;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * 实增商户信息
 */
public class MerchantPresenter extends BasePresenter {
    /**
     * 提交商户
     */
    public void submitMerchant(String username, String name, String realName,String idCard,int status,String orderId)
    {
        String urlVersionByToken = MerchantApi.urlVersionByToken;
        // The body is built from key/value pairs: the username argument fills legalCerno and the
        // name argument fills legalName, so callers must follow this mapping.
        JSONObject params = JsonParamsBuilder.buildParams("legalCerno", username, "legalName", name);
        // linkPhone is read from the saved userName preference, not from the arguments.
        params.put("linkPhone", PrefsHelper.getString("userName"));
        // realName fills merName, and idCard fills idCardBackDate.
        params.put("merName", realName);
        params.put("idCardBackDate", idCard);
        // Only status 1 adds merNo from orderId. For example, status 0 sends the body without a
        // merNo key.
        if(status == 1)
        {
            params.put("merNo", orderId);
        }
        // This is a POST to urlStandardRealName with the JSON body and cookie header.
        // ObjectResponseConverter turns the reply into ResponseData<Object>, which is then adapted
        // into an Observable.
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlStandardRealName)
                .upJson(params.toJSONString()).headers("cookie", PrefsHelper.getString("cookie")).converter(new ObjectResponseConverter())
        );
        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView)getView()).showResult(1,JSON.toJSONString(o));
                    }

                    @Override
                    public void _onError(String error) {
                        ((ErrorResultView)getView()).onError(error);
                    }

                    @Override
                    public void _onComplete() {

                        ((ErrorResultView)getView()).hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView)getView()).showToast("");
                    }
                });
    }

    /**
     * 查询商户
     */
    public void queryMerchant(String realName,int status)
    {
        // The arguments are passed straight through, and the request itself is built inside
        // MerchantApi.
        MerchantApi.queryMerchant(realName,status)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView)getView()).showResult(2,JSON.toJSONString(o));
                    }

                    @Override
                    public void _onError(String error) {
                        ((ErrorResultView)getView()).onError(error);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView)getView()).showToast("");
                    }

                    @Override
                    public void _onComplete() {

                        ((ErrorResultView)getView()).hideLoading();
                    }
                });
    }
}
