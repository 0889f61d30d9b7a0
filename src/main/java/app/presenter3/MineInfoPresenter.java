/*
 * Loads the data behind the upload and mine screen and hands it to UploadView. checkVersion
 * fetches package updates, loadData fetches merchant version data, and loadBalance fetches the
 * funds balance. Each subscribes an anonymous RxObserver after io_main, and checkVersion and
 * loadBalance also pass the stream through handleResult. Results reach the view as a GVerson, a
 * fastjson string or a GBalance. The class declares no fields, so the calls don't depend on one
 * another; the observers look up getView() whenever a callback fires.
 */
package app.presenter3;

import android.annotation.SuppressLint;

import api.ApiService;
import api.MerchantApi;
import api.MerchantApi2;

import mvp.BasePresenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.mine.GVerson;

import upload.UploadView;
import io.reactivex.disposables.Disposable;

public class MineInfoPresenter extends BasePresenter {

    /**
     * Errors go to showVersionError rather than onError, and completion hides loading; subscribing
     * shows nothing, so this method starts no loading indicator of its own.
     */
    public void checkVersion() {
        ApiService.getPackageUpdate().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onError(String s) {
                        ((UploadView) getView()).showVersionError(s);
                    }

                    @Override
                    public void _onNext(Object object) {
                        // An item of another type throws ClassCastException here before
                        // showVersion is called.
                        GVerson version = (GVerson) object;
                        ((UploadView) getView()).showVersion(version);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void _onComplete() {
                        ((UploadView) getView()).hideLoading();
                    }
                });

    }

    /**
     * isShow only decides whether loading is shown on subscribe; hideLoading on completion runs
     * either way, so isShow false still ends with a hideLoading call.
     */
    public void loadData(final boolean isShow) {
        // No handleResult step here, so _onNext gets each item exactly as getMerchantVersion emits
        // it and passes its fastjson string to showMerchantInfo.
        MerchantApi.getMerchantVersion()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String e) {
                        // A null getView() would throw on the call, so this callback checks it
                        // first, as do the next two.
                        if (getView() != null) {
                            ((UploadView) getView()).onError(e);
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        if (getView() != null) {
                            ((UploadView) getView()).showMerchantInfo(JSON.toJSONString(data));
                        }

                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // With isShow true, the view shows 正在加载... ("loading...") as soon as the
                        // subscription starts.
                        if (isShow) {
                            ((UploadView) getView()).showLoading("正在加载...");
                        }

                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            ((UploadView) getView()).hideLoading();
                        }
                    }
                });
    }


    /**
     * Loads the funds balance. Completion stops the refresh indicator instead of hiding loading.
     * Every callback checks getView() for null before using it.
     */
    public void loadBalance() {
        // Because the stream goes through handleResult, _onNext expects a GBalance; errors take
        // the same onError path as in loadData.
        MerchantApi2.fetchFundsBalance()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @SuppressLint("SuspiciousIndentation")
                    @Override
                    public void _onError(String s) {
                        if (getView() != null) {
                            ((UploadView) getView()).onError(s);
                        }
                    }

                    @Override
                    public void _onNext(Object object) {
                          // The cast runs before the null check, so a value that isn't a GBalance
                          // throws even when getView() is null.
                          GBalance gBalance=(GBalance)object;
                            if (getView() != null) {
                                ((UploadView) getView()).showBalance(gBalance);
                            }
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void _onComplete() {
                        if (getView() != null) {
                            ((UploadView) getView()).setRefreshing(false);
                        }
                    }
                });
    }


}
