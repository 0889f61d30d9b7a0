/*
 * Sends device binding requests for a merchant and reports each reply to the attached DataView,
 * typed through BasePresenter<DataView> so no casts are needed. Some calls go through MerchantApi2
 * helpers. The rest build a GetRequest or PostRequest with the cookie from PrefsHelper and a
 * response converter, then wrap it into an Observable through an adapter called with first
 * argument 1. Most replies reach showResult as JSON with a per-request tag, but submitOrder passes
 * a DataModel to showData and checkBinding uses showTitle and showInfo. Which callbacks show or
 * hide loading differs from method to method.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GetFaceId;

import api.DataModelConverter;
import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.DataView;
import app.request.GetRequest;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Device binding requests. Every callback reports to the DataView, and each request tags its
 * result with its own code so the view can tell the replies apart.
 */
public class DevicePresenter extends BasePresenter<DataView> {

    /**
     * Reports under tag 113. hideLoading runs only on error, because _onComplete does nothing.
     */
    public void queryDevice(String sn, String dmCode) {
        MerchantApi2.queryAuthType(sn, dmCode).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        getView().showResult(113, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onError(String msg) {
                        getView().hideLoading();
                        getView().onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                    }
                });
    }

    /**
     * Nothing runs on subscribe and _onComplete is empty, so the view sees either the tag 112
     * result or hideLoading followed by onError.
     */
    public void requestFaceId(GetFaceId.GetFaceIdParam faceIdParam) {
        MerchantApi2.submitFaceId(faceIdParam).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
            }

            @Override
            public void _onNext(Object t) {
                getView().showResult(112, JSON.toJSONString(t));
            }

            @Override
            public void _onError(String msg) {
                getView().hideLoading();
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
            }
        });
    }

    /**
     * Looks up by merCode: tag 4 on success, onError on failure, hideLoading on completion.
     */
    public void queryBindInfo(String merCode) {
        MerchantApi2.findStore(merCode).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showToast("");
            }

            @Override
            public void _onNext(Object t) {
                getView().showResult(4, JSON.toJSONString(t));
            }

            @Override
            public void _onError(String msg) {
                getView().onError(msg);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Builds a GET on urlBindInfo with the cookie header, plus dmCode and type as parameters.
     * ObjectResponseConverter converts the reply, which is then reported under tag 100.
     */
    public void postDmCode(String dmCode, int type) {
        ((Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(MerchantApi2.urlBindInfo).headers("cookie", PrefsHelper.getString("cookie"))).params("dmCode", dmCode, new boolean[0])).params("type", type, new boolean[0])).converter(new ObjectResponseConverter()))).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showToast("");
            }

            @Override
            public void _onNext(Object t) {
                getView().showResult(100, JSON.toJSONString(t));
            }

            @Override
            public void _onError(String msg) {
                // An error both reports and hides loading, and normal completion hides it too, so
                // either ending calls hideLoading.
                getView().onError(msg);
                getView().hideLoading();
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Reports the signCert reply under tag 111. hideLoading runs only on error, because
     * _onComplete is empty.
     */
    public void bindDevice(String dmCode, String sn, String amount) {
        MerchantApi2.signCert(dmCode, sn, amount).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showToast("");
            }

            @Override
            public void _onNext(Object t) {
                getView().showResult(111, JSON.toJSONString(t));
            }

            @Override
            public void _onError(String msg) {
                getView().onError(msg);
                getView().hideLoading();
            }

            @Override
            public void _onComplete() {
            }
        });
    }

    public void submitOrder(String dmCode, String sn, String orderId, int bindMode) {
        String baseUrl = MerchantApi2.baseUrl;
        JSONObject parameters = new JSONObject();
        // orderId enters the body only when bindMode is 1. For any other mode, e.g. 0, the body
        // holds just sn and dmCode.
        if (bindMode == 1) {
            parameters.put("orderId", orderId);
        }
        parameters.put("sn", sn);
        parameters.put("dmCode", dmCode);
        ((Observable) PostRequestAdapter.adaptRequest(1, (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.urlTerminalBind).upJson(parameters.toJSONString())).headers("cookie", PrefsHelper.getString("cookie"))).converter(new DataModelConverter()))).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onSubscribe(Disposable d) {
                // Passes a fixed non-empty message to showToast, where the other methods here pass
                // an empty string.
                getView().showToast("绑定中...");
            }

            @Override
            public void _onNext(Object t) {
                // This request uses DataModelConverter, so the item is cast to DataModel and
                // handed to showData instead of being serialized. An item of any other type throws
                // ClassCastException.
                DataModel dataModel = (DataModel) t;
                getView().showData(dataModel);
            }

            @Override
            public void _onError(String msg) {
                // Failures go to showTip, not onError.
                getView().showTip(msg);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Builds a GET on urlTerminalTypeByDmCode with dmCode, sn and the cookie header. The reply
     * goes to showTitle as JSON and failures go to showInfo, not to showResult and onError.
     */
    public void checkBinding(String dmCode, String sn) {
        ((Observable) GetRequestAdapter.adaptRequest(1, (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(MerchantApi2.urlTerminalTypeByDmCode).params("dmCode", dmCode, new boolean[0])).params("sn", sn, new boolean[0])).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))).compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onSubscribe(Disposable d) {
                getView().showToast("");
            }

            @Override
            public void _onNext(Object t) {
                getView().showTitle(JSON.toJSONString(t));
            }

            @Override
            public void _onError(String msg) {
                getView().showInfo(msg);
            }

            @Override
            public void _onComplete() {
                getView().hideLoading();
            }
        });
    }
}
