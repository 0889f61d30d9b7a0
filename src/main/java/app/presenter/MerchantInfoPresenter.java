/*
 * Loads one merchant's details with an HTTP GET and reports them to an ErrorResultView. The
 * request is built as a GetRequest and turned into an Observable by
 * GetRequestAdapter.adaptRequest. It is then moved onto RxSchedulersHelper.io_main() and consumed
 * by an anonymous RxObserver whose callbacks drive the view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import app.request.GetRequest;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import api.MerchantApi2;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Keeps no fields of its own, so each loadMerchantInfo call starts an independent request. Several
 * can be in flight at once, each reporting to getView().
 */
public class MerchantInfoPresenter extends BasePresenter<ErrorResultView> {

    /**
     * Sends a GET with merNo as a parameter and the stored cookie as a header, converted by
     * ObjectResponseConverter. The result reaches the view as a fastjson string tagged 1.
     */
    public void loadMerchantInfo(String merNo) {
        ((Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest)
                new GetRequest<>(MerchantApi2.urlHuabeiGet).params("merNo", merNo, new boolean[0])).headers("cookie", PrefsHelper.getString("cookie")))
                .converter(new ObjectResponseConverter()))).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onNext(Object result) {
                        // Tag 1 belongs to this inline request; MerchantJsonObserver, built for
                        // this presenter, reports with tag 2.
                        getView().showResult(1, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}
