/*
 * Loads the settlement card for a CardView. The fetchSettleCard stream passes through the io_main
 * and handleResult transformers, and then an anonymous observer sends the card, the error code or
 * the end of loading to the view. No callback checks getView() for null, so the view must stay
 * attached until the request ends.
 */
package app.presenter;

import api.MerchantApi2;
import mvp.BasePresenter;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.CardBean;
import view.CardView;
import io.reactivex.disposables.Disposable;

public class CardInfoPresenter extends BasePresenter<CardView> {
    public void loadCard() {
        MerchantApi2.fetchSettleCard()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object response) {
                        // The cast expects handleResult to emit a CardBean; any other type throws
                        // ClassCastException inside _onNext.
                        CardBean cardBean = (CardBean) response;
                        getView().showCard( cardBean);
                    }

                    @Override
                    public void _onError(String code) {
                        getView().showCardTip(code);

                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }


                });
    }
}
