/*
 * Loads one page of withdrawal records from MerchantApi2.urlWithdrawalQueryPage, with searchTerm
 * sent as merNo. fetchMerchants sends a GET with that value, the page number, the page size and
 * the stored cookie. It passes the stream through io_main and handleResult and shows the fastjson
 * form of the result on the ErrorResultView under tag 1. BatchListObserver uses tag 2 on the same
 * presenter.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi2;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import view.ErrorResultView;
import app.request.GetRequest;
import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.model.ResponseData;

public class MerchantListPresenter extends mvp.BasePresenter {

    /**
     * pageNum and rowNumber are sent as they are, as pageNo and pageSize. For example, pageNum 2,
     * rowNumber 20 and searchTerm X send merNo X, pageNo 2 and pageSize 20.
     */
    public void fetchMerchants(int pageNum, int rowNumber, String searchTerm) {
        GetRequestAdapter.adaptRequest(1,
                        new GetRequest<ResponseData<Object>>(MerchantApi2.urlWithdrawalQueryPage)
                                .params("merNo", searchTerm)
                                .params("pageNo", pageNum)
                                .params("pageSize", rowNumber)
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) MerchantListPresenter.this.getView()).showToast("");
                    }

                    // A failure is reported through onError only; the loader is hidden solely by
                    // the complete hook.
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) MerchantListPresenter.this.getView()).onError(msg);
                    }

                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) MerchantListPresenter.this.getView()).showResult(1, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) MerchantListPresenter.this.getView()).hideLoading();
                    }
                });
    }
}
