/*
 * Loads paged voucher and coupon lists for a CoupnosListView. Each method builds a GET request
 * carrying the stored cookie and attaches a converter. It then adapts the request into an
 * Observable, runs it through RxSchedulersHelper.io_main() and RxResultHelper.handleResult(), and
 * subscribes an inline observer. Both paths share one view: vouchers end in showCoupnosList and
 * coupons in showCoupnos2. Both send errors to showCoupnosTip and call hideLoading on completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel2;

import api.CouponsModel2ResponseConverter;
import api.CouponsModelResponseConverter;
import api.GetRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.CoupnosListView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CouponPresenter extends BasePresenter {
    public void queryVouchers(int cardStatusType, int pageNo, int pageSize) {
        // A fixed sort of 2 is always sent with the voucher query. For example, queryVouchers(1,
        // 1, 20) sends cardStatusType=1, sort=2, pageNo=1 and pageSize=20, plus the cookie read
        // from PrefsHelper.
        GetRequest request =
                (GetRequest) new GetRequest<>("https://api.merchant.example/mapi/merchant/mer/merchant/card/voucher/query/list")
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .params("cardStatusType", cardStatusType)
                        .params("sort", 2)
                        .params("pageNo", pageNo)
                        .params("pageSize", pageSize);
        // The converter decides what the Observable emits, and _onNext below casts to
        // GCoupnosModel, so the converter and handleResult together must yield that type.
        request = (GetRequest) request.converter(new CouponsModelResponseConverter());
        Observable observable = ((Observable) GetRequestAdapter.adaptRequest(1, request));
        observable.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onNext(Object data) {
                        // A mismatched type throws ClassCastException here rather than reaching
                        // the list view.
                        GCoupnosModel model = (GCoupnosModel) data;
                        ((CoupnosListView) getView()).showCoupnosList(model);
                    }

                    @Override
                    public void _onError(String message) {

                        ((CoupnosListView) getView()).showCoupnosTip(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onComplete() {
                        ((CoupnosListView) getView()).hideLoading();
                    }
                });
    }

    public void queryCoupons(int statusType, int pageNo, int pageSize) {
        // Unlike queryVouchers, no sort parameter is sent and the status goes out as statusType.
        // For example, queryCoupons(0, 2, 10) sends statusType=0, pageNo=2 and pageSize=10.
        GetRequest request =
                (GetRequest) new GetRequest<>("https://api.merchant.example/mapi/merchant/mer/coupon/query/list")
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .params("statusType", statusType)
                        .params("pageNo", pageNo)
                        .params("pageSize", pageSize);
        // Coupons are cast to GCoupnosModel2 and shown through showCoupnos2, so this converter
        // cannot be swapped with the voucher converter without breaking that cast.
        request = (GetRequest) request.converter(new CouponsModel2ResponseConverter());
        Observable observable = ((Observable) GetRequestAdapter.adaptRequest(1, request));
        observable.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onNext(Object data) {
                        // The same one-way type check applies: anything other than a
                        // GCoupnosModel2 throws ClassCastException before showCoupnos2 is called.
                        GCoupnosModel2 model = (GCoupnosModel2) data;
                        ((CoupnosListView) getView()).showCoupnos2(model);
                    }

                    @Override
                    public void _onError(String message) {

                        ((CoupnosListView) getView()).showCoupnosTip(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onComplete() {
                        ((CoupnosListView) getView()).hideLoading();
                    }
                });
    }
}
