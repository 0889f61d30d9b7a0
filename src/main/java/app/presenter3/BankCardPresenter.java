/*
 * Starts two bank card requests whose results reach the attached view as fastjson strings passed
 * to showResult. Each method subscribes an anonymous RxObserver that hides loading on completion,
 * forwards error messages to onError and calls showToast on subscription. The view returned by
 * getView() must implement ErrorResultView, or each callback's cast throws ClassCastException.
 * Both methods issue the same MerchantApi.uploadImage call with the same arguments, so the view
 * can tell their replies apart only by code: 1 for queryBankCard, 3 for queryBankCardDetail.
 */
package app.presenter3;

import api.MerchantApi;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class BankCardPresenter extends BasePresenter {

    /**
     * Returns at once without a value; the outcome arrives later through the view callbacks below.
     */
    public void queryBankCard(String bankCard, int code) {
        MerchantApi.uploadImage(bankCard, code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ErrorResultView) getView()).onError(errorMsg);
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }

    /**
     * Sends the same request as queryBankCard; only the code 3 passed in _onNext differs.
     */
    public void queryBankCardDetail(String bankCard, int code) {
        MerchantApi.uploadImage(bankCard, code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ErrorResultView) getView()).onError(errorMsg);
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(3, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }
                });
    }
}
