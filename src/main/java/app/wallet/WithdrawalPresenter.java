/*
 * Presenter that loads one page of withdrawal records by building a GET request directly instead
 * of going through ApiService. The request carries the stored cookie header, the paging
 * parameters, a fixed wallet type and a response converter. GetRequestAdapter turns the request
 * into an Observable, which passes through the two helper transformers before an anonymous
 * observer drives a WithdrawalView.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import app.request.GetRequest;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;

import api.GetRequestAdapter;
import api.WithdrawalResponseConverter;

import app.util.PrefsHelper;

import mvp.BasePresenter;

import view.WithdrawalView;

public class WithdrawalPresenter extends BasePresenter {

    public void loadWithdrawals(int pageNum, int pageSize,boolean showLoading) {
        // The cookie header is read from PrefsHelper on every call, so whatever value is stored at
        // request time is the one sent.
        GetRequest request = new GetRequest<ResponseData<GWithDrawalModel>>("https://mapi.payment.example/mapi/funds/mer/account/funds/app/withdrawal/list")
                .headers("cookie", PrefsHelper.getString("cookie"))
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("walletType", 1)
                .converter(new WithdrawalResponseConverter());
        ((Observable) GetRequestAdapter.adaptRequest(1,request)).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new RxObserver() {
                        // showLoading is captured from the call; when it is false no message is
                        // shown, but hideLoading still runs on completion.
                        @Override
                        public void _onSubscribe(Disposable d) {
                            if (showLoading) {
                                // 显示加载对话框
                                ((WithdrawalView) getView()).showToast("正在加载...");
                            }
                        }

                        @Override
                        public void _onNext(Object data) {
                            // The item is cast to GWithDrawalModel and passed on as an object; any
                            // other type throws ClassCastException.
                            GWithDrawalModel model = (GWithDrawalModel) data;
                            ((WithdrawalView) getView()).showWithdrawal(model);
                        }

                        @Override
                        public void _onError(String msg) {
                            ((WithdrawalView) getView()).showError(msg);
                        }

                        @Override
                        public void _onComplete() {
                            // 隐藏加载对话框
                            ((WithdrawalView) getView()).hideLoading();
                        }
                    });
    }

}
