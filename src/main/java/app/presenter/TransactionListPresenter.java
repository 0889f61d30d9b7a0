/*
 * Fetches one page of wallet records with a GET on urlWalletQueryPage and reports it to an
 * ErrorResultView as JSON under tag 1. The method picks one of two request chains, then runs that
 * Observable through io_main and handleResult before subscribing. Paging, merchant, time-range and
 * custom date values go as query parameters, along with the cookie read from PrefsHelper.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi2;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;
import text.Strings;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.ErrorResultView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Pages through wallet records. Both request branches must keep the same parameters, except for
 * operType.
 */
public class TransactionListPresenter extends BasePresenter {

    /**
     * pageIndex is sent as pageNo and timeRange as queryTimeType. startTime and endTime feed only
     * the two custom date parameters.
     */
    public void queryTransactions(int pageIndex, int pageSize, String merNo, int type,
                                  int timeRange, String startTime, String endTime) {
        Observable observable;
        // type -1 leaves out the operType filter
        if (type == -1) {
            // Dates are widened to whole days: a non-empty startTime d is sent as d followed by "
            // 00:00:00", and endTime gets " 23:59:59". TextUtils.isEmpty is true for null or
            // empty, so such a value is passed on unchanged.
            observable = (Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(MerchantApi2.urlWalletQueryPage).params("pageNo", pageIndex, new boolean[0])).params("pageSize", pageSize, new boolean[0])).params("merNo", merNo, new boolean[0])).params("queryTimeType", timeRange, new boolean[0])).params("customDateTimeStart", TextUtils.isEmpty(startTime) ? startTime : Strings.concat(startTime, " 00:00:00"), new boolean[0])).params("customDateTimeEnd", TextUtils.isEmpty(endTime) ? endTime : Strings.concat(endTime, " 23:59:59"), new boolean[0])).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()));
        } else {
            // Adds operType after merNo with the value of type, e.g. type 2 sends operType 2. Only
            // -1 takes the branch above.
            observable = (Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(MerchantApi2.urlWalletQueryPage).params("pageNo", pageIndex, new boolean[0])).params("pageSize", pageSize, new boolean[0])).params("merNo", merNo, new boolean[0])).params("operType", type, new boolean[0])).params("queryTimeType", timeRange, new boolean[0])).params("customDateTimeStart", TextUtils.isEmpty(startTime) ? startTime : Strings.concat(startTime, " 00:00:00"), new boolean[0])).params("customDateTimeEnd", TextUtils.isEmpty(endTime) ? endTime : Strings.concat(endTime, " 23:59:59"), new boolean[0])).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()));
        }
        // handleResult runs after io_main. The reply is serialized whole and shown under tag 1,
        // with errors going to onError and completion to hideLoading.
        observable
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
