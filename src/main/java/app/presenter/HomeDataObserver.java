/*
 * Brackets a HomeBean request for a NoticePresenter's view with showFlag(true) on subscribe and
 * showFlag(false) on completion, and hands each HomeBean to showHome.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import io.reactivex.disposables.Disposable;
import view.HomeView;

public class HomeDataObserver extends RxObserver<HomeBean> {


    public final NoticePresenter mPresenter;

    public HomeDataObserver(NoticePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showFlag(true);
    }

    @Override
    public void _onNext(HomeBean result) {
        mPresenter.getView().showHome(result);
    }

    /**
     * An error only sets the label text; showFlag(false) is called from _onComplete alone.
     */
    @Override
    public void _onError(String message) {
        mPresenter.getView().showLabel(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().showFlag(false);
    }

}
