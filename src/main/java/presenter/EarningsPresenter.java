package presenter;

import com.google.gson.Gson;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;

import api.ApiService;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import view.TranPageView;

/**
 * Presenter of the earnings page: loads one page of the merchant's transactions for the query
 * (time range, pay types, settlement states, page) and hands it to the page; a failed load shows
 * the page's empty state.
 */
public class EarningsPresenter extends BasePresenter<TranPageView> {

    /** Loads the page described by post; showLoading shows the loading box while it loads. */
    public void loadEarnings(PostTranPage post, final boolean showLoading) {
        ApiService.getTransPage(new Gson().toJson(post))
                .compose(RxSchedulersHelper.<GTranPageModel>io_main())
                .subscribe(new RxObserver<GTranPageModel>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        TranPageView view = getView();
                        if (showLoading && view != null) {
                            view.showToast("正在加载...");
                        }
                    }

                    @Override
                    public void _onNext(GTranPageModel model) {
                        TranPageView view = getView();
                        if (view != null) {
                            view.showTranPage(model);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        TranPageView view = getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void _onComplete() {
                        TranPageView view = getView();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /** Same as {@link #loadEarnings(PostTranPage, boolean)} (the next page of the list). */
    public void loadPage(PostTranPage post, boolean showLoading) {
        loadEarnings(post, showLoading);
    }
}
