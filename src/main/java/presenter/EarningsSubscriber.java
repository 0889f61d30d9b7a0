package presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GUserInfo;

import view.TranPageView;

/**
 * Answer of the merchant info query (ApiService.getUserInfo) on the earnings page: it goes to
 * showUserInfo, which refreshes the frozen-order badge. No loading box is shown; nothing is shown
 * once the page is gone.
 */
public class EarningsSubscriber extends RxObserver<GUserInfo> {
    public final EarningsPresenter presenter;

    public EarningsSubscriber(EarningsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(GUserInfo userInfo) {
        TranPageView view = presenter.getView();
        if (view != null) {
            view.showUserInfo(userInfo);
        }
    }

    @Override
    public void _onError(String msg) {
        TranPageView view = presenter.getView();
        if (view != null) {
            view.onError(msg);
        }
    }
}
