/*
 * Requests one page of the settle-order list and reports it to an ErrorResultView. loadPage posts
 * pageNum and pageSize as JSON with the stored cookie and applies io_main scheduling and
 * RxResultHelper.handleResult. It then sends each item as a JSON string to showResult with code 1.
 * Errors go to onError, subscribe shows an empty-text toast and completion hides loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import io.reactivex.Observable;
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
 * 分页查询
 */
public class PagedPresenter extends BasePresenter {
    /**
     * 查询列表
     */
    public void loadPage(int pageNumber, int pageSize) {
        String urlVersionByToken = MerchantApi.urlVersionByToken;
        JSONObject body = new JSONObject();
        // The values are sent unchanged, so the page base is whatever caller and server agree on.
        // For example, loadPage(1, 20) sends pageNum 1 and pageSize 20.
        body.put("pageNum", pageNumber);
        body.put("pageSize", pageSize);
        Observable<ResponseData<Object>> observable = PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlSettleOrder)
                .upJson(body.toJSONString()).headers("cookie", PrefsHelper.getString("cookie")).converter(new ObjectResponseConverter())
        );
        // handleResult runs after the scheduling step, so _onNext receives what handleResult emits
        // rather than the raw ResponseData.
        observable.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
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
