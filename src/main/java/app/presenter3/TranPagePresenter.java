/*
 * Requests data described by a PostTranPage and hands it to a view that must implement
 * TranPageView. queryTranPage serializes the PostTranPage with Gson and passes the JSON to
 * ApiService.getTransPage. It then composes io_main and subscribes an observer that casts each
 * item to GTranPageModel for showTranPage.
 */
package app.presenter3;

import api.ApiService;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;

import mvp.BasePresenter;
import view.TranPageView;
import io.reactivex.disposables.Disposable;

public class TranPagePresenter extends BasePresenter {


    /**
     * isLoading only decides whether a loading toast appears on subscription; it does not change
     * the request.
     */
    public void queryTranPage(PostTranPage post, boolean isLoading) {
        ApiService.getTransPage(new Gson().toJson(post))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onComplete() {
                        ((TranPageView) getView()).hideLoading();
                    }

                    // Any failure shows the empty state, and the error message is not passed to
                    // the view.
                    @Override
                    public void _onError(String errorMsg) {
                        ((TranPageView) getView()).showEmpty();
                    }

                    @Override
                    public void _onNext(Object o) {
                        // The cast assumes getTransPage emits GTranPageModel; any other type
                        // throws ClassCastException here.
                        GTranPageModel homeAds = (GTranPageModel) o;
                        ((TranPageView) getView()).showTranPage(homeAds);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // With isLoading false, the view gets no call at subscription.
                        if (isLoading) {
                            ((TranPageView) getView()).showToast("正在加载...");
                        }
                    }
                });
    }


}
