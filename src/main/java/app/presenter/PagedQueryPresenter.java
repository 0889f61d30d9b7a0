/*
 * Requests one page by posting a JSON body with pageNum, pageSize and dmCode, plus the stored
 * cookie, to urlSettleChangeLogQueryPage. The reply passes through io_main only, not handleResult,
 * and reaches an ErrorResultView as JSON text under code 100.
 */
package app.presenter;

import api.MerchantApi2;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PagedQueryPresenter extends BasePresenter<ErrorResultView> {

    public void loadPage(boolean cancelable,int pageNum,int pageSize,String dmCode) {
        // fastjson's JSONObject builds the body; for example, pageNum 2, pageSize 20 and dmCode A1
        // become one JSON object holding those three fields, which upJson sends as the request
        // body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("dmCode",dmCode);
        String url = MerchantApi2.urlSettleChangeLogQueryPage;
        PostRequest<Object> request = (PostRequest<Object>) new PostRequest(url)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new ObjectResponseConverter());

        Observable<Object> observe = PostRequestAdapter.adaptRequest(1,request);
        // Result code 100 is the same one DictPresenter.loadByDmCode uses, but here it goes to an
        // ErrorResultView.
        observe.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // The result, error and completion calls are skipped when no view is
                        // attached.
                        if(getView()!=null){
                            getView().showResult(100, JSON.toJSONString(o));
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
                        if(getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // With cancelable false, the request starts without a toast.
                        if(cancelable){
                            getView().showToast("");
                        }

                    }


                });
    }

}
