/*
 * Dispatches result codes for InvivoProtocolActivity: code 1001 sends a PUT to the protocol
 * endpoint with the merchant number, and code 1002 shows the second argument as a toast. Any other
 * code does nothing, and every path returns Unit.INSTANCE.
 */
package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.InvivoProtocolActivity;

import api.MerchantApi2;
import api.ObjectResponseConverter;
import app.presenter.AuthObserver;
import app.presenter.ProfilePresenter;
import app.util.PrefsHelper;
import util.ShortToast;
import io.reactivex.Observable;
import com.lzy.okrx2.adapter.ObservableBody;
import app.request.PutRequest;

public class InvivoProtocolResultCallback implements Function2<Object, Object, Unit> {

    public final InvivoProtocolActivity activity;

    public InvivoProtocolResultCallback(InvivoProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        // The first argument must be an Integer; a null or another type throws here.
        switch ((Integer) o) {
            case 1001:
                ProfilePresenter presenter = (ProfilePresenter) activity.presenter;
                // merchantNo is sent as the dmCode parameter, with the stored cookie as a request
                // header. The body is converted by ObjectResponseConverter, and the response goes
                // to AuthObserver on the ProfilePresenter.
                String dmCode = activity.merchantNo;
                ((Observable) ((PutRequest) ((PutRequest) ((PutRequest) new PutRequest<>(MerchantApi2.INVIVO_PROTOCOL_URL)
                        .params("dmCode", dmCode, new boolean[0]))
                        .headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new ObjectResponseConverter()))
                        .adapt(new ObservableBody<>()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new AuthObserver(presenter));
                break;
            case 1002:
                // The second argument must be a String on this path.
                ShortToast.showToast(activity.activity, (String) o2);
                break;
        }

        return Unit.INSTANCE;
    }
}
