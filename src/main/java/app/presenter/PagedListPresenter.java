/*
 * Loads paged frozen orders with a POST whose JSON body carries the paging values. fetchPage
 * builds the body and sends it through PostRequestAdapter with the stored cookie. It passes the
 * stream through io_main and handleResult and relays the outcome to the ErrorResultView, where
 * results arrive as fastjson strings.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import view.ErrorResultView;
import app.request.PostRequest;
import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.model.ResponseData;

public class PagedListPresenter extends mvp.BasePresenter {

    /**
     * Requests one page of frozen orders from MerchantApi.urlFrozenQueryPage; success reaches the
     * view as JSON tagged 1, while PagedListObserver uses tag 2 on the same presenter.
     */
    public void fetchPage(int pageNum, int pageSize) {
        // The paging values travel in a JSON body rather than as request parameters. For example,
        // pageNum 2 and pageSize 20 give a body holding pageNum 2 and pageSize 20.
        JSONObject body = new JSONObject();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        // upJson receives the body already serialized, and the cookie is read from PrefsHelper on
        // each call.
        PostRequestAdapter.adaptRequest(1,
                        new PostRequest<ResponseData<Object>>(MerchantApi.urlFrozenQueryPage)
                                .upJson(body.toJSONString())
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) PagedListPresenter.this.getView()).showToast("");
                    }

                    // A failure is only passed to onError; the loader is hidden by the complete
                    // hook alone.
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) PagedListPresenter.this.getView()).onError(msg);
                    }

                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) PagedListPresenter.this.getView()).showResult(1, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) PagedListPresenter.this.getView()).hideLoading();
                    }
                });
    }
}
