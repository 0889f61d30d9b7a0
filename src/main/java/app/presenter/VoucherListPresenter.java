/*
 * Requests one page of vouchers with a GET that carries the stored cookie, and sends the
 * fastjson-serialized response to the view under code 100. The presenter extends the raw
 * BasePresenter, so each view call casts getView() to ErrorResultView.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi2;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.ErrorResultView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class VoucherListPresenter extends BasePresenter {

    public void loadVoucherList(boolean showToast, int pageNum, int pageSize, String dmCode, int voucherType) {
        // dmCode, pageNum, pageSize and voucherType go through as request parameters unchanged.
        // The cookie is read from PrefsHelper on each call, so the latest stored value is sent.
        Observable voucherrxObservable = (Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(MerchantApi2.urlVoucherType).params("dmCode", dmCode, new boolean[0])).params("pageNum", pageNum, new boolean[0])).params("pageSize", pageSize, new boolean[0])).params("voucherType", voucherType, new boolean[0])).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()));

        voucherrxObservable
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object r) {
                        // If getView() is null, the result is dropped instead of delivered.
                        if (getView() != null) {
                            ((ErrorResultView) getView()).showResult(100, JSON.toJSONString(r));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            ((ErrorResultView) getView()).onError(msg);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Whether a toast appears depends only on the caller's showToast flag, so
                        // a page load can run without one.
                        if (showToast) {
                            ((ErrorResultView) getView()).showToast("");
                        }
                    }

                    @Override
                    public void _onComplete() {
                        // hideLoading is likewise skipped when no view is attached.
                        if (getView() != null) {
                            ((ErrorResultView) getView()).hideLoading();
                        }
                    }
                });
    }


}
