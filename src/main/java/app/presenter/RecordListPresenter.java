/*
 * Fetches card records of one type with a POST and shows them in the attached ErrorResultView.
 * loadRecords builds a JSON body and sends it with the stored cookie through PostRequestAdapter
 * and ObjectResponseConverter. It then relays progress, errors, completion and the serialized
 * result to the view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;
import mvp.BasePresenter;
import app.util.PrefsHelper;
import view.ErrorResultView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RecordListPresenter extends BasePresenter {
    public void loadRecords(int recordType) {
        // Only the first page, with room for 500 records, is requested. For example,
        // loadRecords(3) posts pageNum 1, pageSize 500 and recordType 3, and the result reaches
        // the view as showResult(3, json).
        JSONObject params = new JSONObject();
        params.put("pageNum", 1);
        params.put("pageSize", 500);
        params.put("recordType", recordType);

        // There is no handleResult step here, so whatever ObjectResponseConverter yields goes straight
        // to the view.
        String url = MerchantApi.urlCardRecordQueryPage;
        ((Observable) PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(params.toJSONString()))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ErrorResultView) getView()).onError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onNext(Object result) {
                        ((ErrorResultView) getView()).showResult(recordType, JSON.toJSONString(result));
                    }
                });
    }
}
