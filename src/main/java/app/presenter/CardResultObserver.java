/*
 * Relays one request's lifecycle to the ErrorResultView of the given RecordListPresenter,
 * reporting a CardBean as JSON under tag 100.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class CardResultObserver extends RxObserver {
    public final RecordListPresenter presenter;

    public CardResultObserver(RecordListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        // A null item is passed on as a null string rather than serialized. An item that is not a
        // CardBean throws ClassCastException here.
        CardBean cardBean = (CardBean) t;
        ((ErrorResultView) presenter.getView()).showResult(100,
                cardBean == null ? null : JSON.toJSONString(cardBean));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
