/*
 * Presenter that runs five bank and merchant requests and passes each response to the attached
 * view as a fastjson string. loadAccount, fetchPage and fetchRecords call MerchantApi2 helpers,
 * while queryBankBranches and fetchConfig build their own POST and GET requests. Those two read
 * the stored cookie preference and send it as a cookie header. Every request gets an anonymous
 * RxObserver whose hooks cast getView() to ErrorResultView with no null check, so the view must
 * implement that type and stay attached until the callbacks finish. The view is the only state the
 * methods share.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.JsonParamsBuilder;
import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.ErrorResultView;
import app.request.GetRequest;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * All results go to an ErrorResultView and are told apart by code: 2 page, 3 records, 4 bank
 * location, 5 fetchConfig, 6 branches. StandardRegisterObserver uses 1 on the same view,
 * so each code must stay unique.
 */
public class BankTask extends BasePresenter {
    /**
     * 获取银行归属地
     */
    public void loadAccount(String bank) {

        // Looks up the location of the given bank through MerchantApi2.queryBankLocation, applies
        // the io_main transformer, and subscribes an observer that reports to the view.
        MerchantApi2.queryBankLocation(bank)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    // The observers in this class all follow one pattern: an empty-string
                    // showToast on subscribe, hideLoading on complete and onError with the message
                    // on failure. Only the code passed to showResult differs between them.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    // Each emitted item is re-serialized with JSON.toJSONString, so the view gets
                    // a JSON string rather than the typed object and must parse it back itself.
                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getView()).showResult(4, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }
                });


    }


    public void queryBankBranches(String province, String city, String bankId) {
        String api = MerchantApi2.urlVersionByToken;
        // The cookie is read at each call rather than cached, so a value saved later is used by
        // the next request.
        String tokenContent = PrefsHelper.getString("cookie");

        // The body starts with the province and city pairs from buildParams. The bankId argument
        // is then stored under the bankName key, so that value is what the server receives as the
        // bank name.
        JSONObject jsonObject = JsonParamsBuilder.buildParams(
                "province", province, "city", city);
        jsonObject.put("bankName", bankId);
        // Page 1 with a page size of 10000 asks for up to 10000 branches in one page. For example,
        // a city with 250 branches comes back whole in a single showResult(6, ...) call.
        jsonObject.put("pageNum", 1);
        jsonObject.put("pageSize", 10000);

        // The body is posted as JSON to urlCityArea with the cookie header and an
        // ObjectResponseConverter, and PostRequestAdapter turns the request into the raw
        // Observable subscribed below.
        Observable observable =
                (Observable) PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.urlCityArea)
                                .upJson(jsonObject.toJSONString()))
                                .headers("cookie", tokenContent))
                                .converter(new ObjectResponseConverter()));

        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(
                        new RxObserver<Object>() {
                            @Override
                            public void _onError(String msg) {
                                ((ErrorResultView) getView()).onError(msg);
                            }

                            @Override
                            public void _onSubscribe(Disposable d) {
                                ((ErrorResultView) getView()).showToast("");
                            }

                            @Override
                            public void _onComplete() {
                                ((ErrorResultView) getView()).hideLoading();
                            }

                            @Override
                            public void _onNext(Object t) {
                                ((ErrorResultView) getView()).showResult(6, JSON.toJSONString(t));
                            }
                        });
    }

    /**
     * Sends a GET to urlBankFindAll with the same cookie header as queryBankBranches but no
     * parameters or body.
     */
    public void fetchConfig() {
        String api = MerchantApi2.urlBankFindAll;
        String tokenContent = PrefsHelper.getString("cookie");

        Observable observable =
                (Observable) GetRequestAdapter.adaptRequest(
                        1, (GetRequest) ((GetRequest) new GetRequest<>(api)
                                .headers("cookie", tokenContent))
                                .converter(new ObjectResponseConverter()));

        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(
                        new RxObserver<Object>() {
                            @Override
                            public void _onSubscribe(Disposable d) {
                                ((ErrorResultView) getView()).showToast("");
                            }

                            @Override
                            public void _onNext(Object t) {
                                ((ErrorResultView) getView()).showResult(5, JSON.toJSONString(t));
                            }

                            @Override
                            public void _onComplete() {
                                ((ErrorResultView) getView()).hideLoading();
                            }

                            @Override
                            public void _onError(String msg) {
                                ((ErrorResultView) getView()).onError(msg);
                            }
                        });
    }

    public void fetchPage(String merchantId, int pageNo) {


        // pageNo is passed unchanged to MerchantApi2.queryList; this method does no range check on
        // it.
        MerchantApi2.queryList(merchantId, pageNo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }
                });
    }


    /**
     * 商户详情
     */
    public void fetchRecords(String merchants) {

        // Hands the merchants string to MerchantApi2.uploadImageFile and reports whatever that
        // emits as code 3.
        MerchantApi2.uploadImageFile(merchants)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getView()).showResult(3, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }
                });

    }
}
