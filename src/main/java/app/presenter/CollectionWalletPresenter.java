/*
 * Loads the funds balance for the cookie kept in PrefsHelper. fetchInfo sends a GET to
 * MerchantApi2.urlFundsBalance with that cookie, passes the stream through io_main and
 * handleResult, and reports to the ErrorResultView. A successful response is shown as a fastjson
 * string under tag 1.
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

public class CollectionWalletPresenter extends mvp.BasePresenter {

    /**
     * Takes no parameters. The request carries only the cookie header, which is read from
     * PrefsHelper on each call.
     */
    public void fetchInfo() {
        GetRequestAdapter.adaptRequest(1,
                        new GetRequest<ResponseData<Object>>(MerchantApi2.urlFundsBalance).headers("cookie", PrefsHelper.getString("cookie")).converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) CollectionWalletPresenter.this.getView()).showToast("");
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) CollectionWalletPresenter.this.getView()).onError(msg);
                    }

                    // Tag 1 marks the balance response in showResult.
                    @Override
                    public void _onNext(Object response) {
                        ((ErrorResultView) CollectionWalletPresenter.this.getView()).showResult(1, JSON.toJSONString(response));
                    }

                    // Only the complete hook hides the loader. The error hook reports through
                    // onError and leaves hiding to the view.
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) CollectionWalletPresenter.this.getView()).hideLoading();
                    }
                });
    }
}
