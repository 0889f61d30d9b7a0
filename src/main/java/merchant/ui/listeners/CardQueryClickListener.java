/*
 * On a single click, sends a GET request to MerchantApi2.smsSendUrl with the stored cookie header.
 * The reply is converted by BaseModelConverter and delivered to a BaseModelObserver on the
 * card-manage fragment's CardManagePresenter. It sends no body and reads no input field.
 */
package merchant.ui.listeners;

import android.view.View;

import api.BaseModelConverter;
import api.MerchantApi2;
import api.GetRequestAdapter;
import app.presenter.BaseModelObserver;
import app.presenter.CardManagePresenter;
import app.util.PrefsHelper;
import base.BaseFragment;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;
import app.request.GetRequest;
import io.reactivex.Observable;

public class CardQueryClickListener extends BaseActivity.SingleClickListener {
    public final CardManageFragment cardManageFragment;

    public CardQueryClickListener(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }

    @Override
    public void onSingleClick(View v) {
        BaseFragment fragment = cardManageFragment;
        // Assumes the fragment's presenter is a CardManagePresenter. Any other type throws
        // ClassCastException here.
        CardManagePresenter presenter = (CardManagePresenter) fragment.presenter;
        // The cookie is read from PrefsHelper at click time, so the value stored at that moment is
        // the one sent.
        String url = MerchantApi2.smsSendUrl;
        ((Observable) GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie"))).converter(new BaseModelConverter())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new BaseModelObserver(presenter));
    }
}
