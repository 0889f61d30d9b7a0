/*
 * Fetches a paged voucher log and shows it in a CoupnosDetailsView. A GET request is built with
 * the stored cookie header and converted by CouponsDetailsResponseConverter. The stream then
 * passes through RxSchedulersHelper.io_main and RxResultHelper.handleResult. An inline observer
 * finally updates the view, skipping every call when getView() is null.
 */
package app.presenter;

import android.text.TextUtils;

import app.util.PrefsHelper;
import api.CouponsDetailsResponseConverter;
import api.GetRequestAdapter;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosDetailsModel;
import mvp.BasePresenter;
import view.CoupnosDetailsView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * The presenter is raw, so each view call below casts getView() to CoupnosDetailsView.
 */
public class CouponVoucherPresenter extends BasePresenter {

    /**
     * status, id, page and pageSize are always sent as cardStatus, cardVoucherId, pageNo and
     * pageSize, while the two time bounds are optional as a pair.
     */
    public void queryVoucherLog(int status, String id, int page, int pageSize, String startTime, String endTime) {
        Observable requestAdapter;
        // TextUtils.isEmpty treats null and a zero-length string alike. For example, with
        // startTime set and endTime null, the else branch runs and neither time parameter is sent.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            requestAdapter = (Observable) GetRequestAdapter.adaptRequest(1,
                    new GetRequest<ResponseData<GCoupnosDetailsModel>>("https://mapi.payment.example/mapi/merchant/mer/merchant/card/voucher/log/list")
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .params("cardStatus", status)
                            .params("cardVoucherId", id)
                            .params("startTime", startTime)
                            .params("endTime", endTime)
                            .params("pageNo", page)
                            .params("pageSize", pageSize)
                            .converter(new CouponsDetailsResponseConverter()));
        } else {
            // Same URL, cookie header and converter as the branch above, minus startTime and
            // endTime.
            requestAdapter = (Observable) GetRequestAdapter.adaptRequest(1,
                    new GetRequest<ResponseData<GCoupnosDetailsModel>>("https://mapi.payment.example/mapi/merchant/mer/merchant/card/voucher/log/list")
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .params("cardStatus", status)
                            .params("cardVoucherId", id)
                            .params("pageNo", page)
                            .params("pageSize", pageSize)
                            .converter(new CouponsDetailsResponseConverter()));
        }

        // The request is declared for ResponseData<GCoupnosDetailsModel> but the observer takes
        // GCoupnosDetailsModel. handleResult sits between them, and the raw Observable means the
        // compiler checks neither type.
        requestAdapter.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<GCoupnosDetailsModel>() {
                    // No toast is shown at subscription, yet _onComplete still calls hideLoading.
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onNext(GCoupnosDetailsModel coupnosDetailsModel) {
                        // Each callback tests getView() first, so with no view attached the
                        // result, error or completion is silently dropped.
                        if (getView() != null) {
                            ((CoupnosDetailsView) getView()).showCoupnosDetails(coupnosDetailsModel);
                        }
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        // Errors appear through showCoupnosTip rather than a separate error
                        // method.
                        if (getView() != null) {
                            ((CoupnosDetailsView) getView()).showCoupnosTip(errorMsg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            ((CoupnosDetailsView) getView()).hideLoading();
                        }
                    }
                });

    }

}
