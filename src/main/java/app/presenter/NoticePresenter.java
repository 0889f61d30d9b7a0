/*
 * Feeds the home screen's HomeView from several server calls. Each method obtains or builds an
 * Observable, applies RxSchedulersHelper.io_main, and subscribes an inline RxObserver whose
 * callbacks call the typed view directly. A stored preference flag decides whether the pop-up
 * notice is fetched at all. The two requests built here send the stored cookie as a header.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;
import app.util.Logger;
import app.util.PrefsHelper;
import api.ApiService;
import api.MerchantApi2;
import api.MessageBeanConverter;
import api.GetRequestAdapter;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;
import mvp.BasePresenter;
import view.HomeView;
import app.request.GetRequest;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Typed on HomeView, so getView() calls need no cast.
 */
public class NoticePresenter extends BasePresenter<HomeView> {

    /**
     * A false noticeShow flag shows the empty home and makes no request. A true flag is cleared
     * before the request starts, so the notice is requested once per true flag even if that
     * request fails.
     */
    public void loadNotice() {
        boolean show = PrefsHelper.getBoolean("noticeShow");
        Logger.logDebug("show" + "=" + show);
        if (!show) {
            getView().showEmptyHome();
        } else {
            // The notice pops up only once
            PrefsHelper.putBoolean("noticeShow", false);
            // No handleResult step here, unlike loadBoundInfo; the observer receives GNoticeModel
            // directly from getPopNotices.
            ApiService.getPopNotices().compose(RxSchedulersHelper.io_main())
                    .subscribe(new RxObserver<GNoticeModel>() {
                        @Override
                        public void _onSubscribe(Disposable d) {
                        }

                        @Override
                        public void _onNext(GNoticeModel model) {
                            getView().showNotice(model);
                        }

                        @Override
                        public void _onError(String errorMsg) {
                            // A failed notice load is reported as home text, not through onError.
                            getView().showHomeText(errorMsg);
                        }

                        @Override
                        public void _onComplete() {
                            getView().hideLoading();
                        }
                    });
        }
    }

    /**
     * dmNo is sent as the dmCode query parameter with the cookie header. The reply, converted by
     * ObjectResponseConverter, is re-serialized with fastjson and reported under code 116.
     */
    public void submitDmCode(String dmNo) {
        Observable requestAdapter = (Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi2.urlDmCode)
                .params("dmCode", dmNo)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new ObjectResponseConverter()));
        requestAdapter.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onNext(Object object) {
                        getView().showResult(116, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().onError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * Passes through handleResult so the observer receives a BoundBean for showBound. Errors go to
     * showLabel and completion hides loading.
     */
    public void loadBoundInfo() {
        MerchantApi2.fetchBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BoundBean>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onNext(BoundBean boundBean) {
                        getView().showBound(boundBean);
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().showLabel(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    public void bindDeviceToken(String token) {
        String url = MerchantApi2.urlVersionByToken;
        // The body is a JSON object holding the token under deviceToken plus deviceType 2, posted
        // with upJson alongside the cookie header.
        JSONObject data = new JSONObject();
        data.put("deviceToken", token);
        data.put("deviceType", 2);
        url = MerchantApi2.urlPushEnroll;
        Observable requestAdapter = (Observable) PostRequestAdapter.adaptRequest(1, new PostRequest<MessageBean>(url)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .upJson(data.toJSONString())
                .converter(new MessageBeanConverter()));
        // Only _onNext and _onError are overridden, so this request shows no toast and calls no
        // hideLoading; the MessageBean reply goes to showMessageList.
        requestAdapter.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<MessageBean>() {

                    @Override
                    public void _onNext(MessageBean model) {
                        getView().showMessageList(model);
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        getView().showLabel(errorMsg);
                    }

                });
    }
}
