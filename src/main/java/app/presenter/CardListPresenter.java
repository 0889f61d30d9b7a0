/*
 * Fetches a list for a MagneticView with a GET to urlConsumerCard that carries the stored cookie
 * and is parsed by MagneticListResponseConverter. The adapted Observable passes through io_main
 * and handleResult. An anonymous observer then hands the list, the error code or the end of
 * loading to the view, with no null check on getView().
 */
package app.presenter;

import api.MagneticListResponseConverter;
import api.MerchantApi2;
import api.GetRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.MagneticView;

import java.util.List;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CardListPresenter extends BasePresenter<MagneticView> {


    public void loadCardList() {

        String url = MerchantApi2.urlConsumerCard;
        // The cookie header is read from PrefsHelper on each call, so a cookie saved later is
        // picked up by the next load.
        GetRequest request = (GetRequest) new GetRequest(url)
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new MagneticListResponseConverter());
        Observable observe = GetRequestAdapter.adaptRequest(1,request);
        observe.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object response) {
                        // The raw List cast relies on the converter and handleResult producing a
                        // List.
                        List list = (List) response;
                        getView().showMagneticList( list );

                    }

                    @Override
                    public void _onError(String code) {
                        getView().showTip(code);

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
