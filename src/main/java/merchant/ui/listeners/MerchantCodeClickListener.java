/*
 * Looks up the store for the home fragment's bound merchant. When the merchantCode given at
 * construction is not empty, it calls MerchantApi2.findStore and hands the reply to a
 * HomeFindStoreObserver on the NoticePresenter. Both switch branches do the same, so clickType
 * does not change the outcome.
 */
package merchant.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import api.MerchantApi2;
import app.presenter.HomeFindStoreObserver;
import app.presenter.NoticePresenter;
import util.ShortToast;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class MerchantCodeClickListener implements View.OnClickListener {
    public final int clickType;
    public final String merchantCode;
    public final HomeFragment homeFragment;

    public MerchantCodeClickListener(HomeFragment fragment, String merchantCode, int clickType) {
        this.clickType = clickType;
        this.homeFragment = fragment;
        this.merchantCode = merchantCode;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                // merchantCode only gates the request; the code actually sent is the fragment's
                // boundBean dmCode, so merchantCode "A1" with boundBean dmCode "B2" queries "B2".
                if (TextUtils.isEmpty(merchantCode)) {
                    ShortToast.showToast(homeFragment.getActivity(), "获取商户编号失败");
                    return;
                } else {
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    // The homeFragment's boundBean must be non-null here, or getDmCode throws
                    // NullPointerException.
                    String dmCode = homeFragment.boundBean.getDmCode();
                    MerchantApi2.findStore(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new HomeFindStoreObserver(presenter));
                    return;
                }
            default:
                // Same check and request as case 0; an empty or null merchantCode only shows the
                // toast.
                if (TextUtils.isEmpty(merchantCode)) {
                    ShortToast.showToast(homeFragment.getActivity(), "获取商户编号失败");
                    return;
                } else {
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    String dmCode = homeFragment.boundBean.getDmCode();
                    MerchantApi2.findStore(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new HomeFindStoreObserver(presenter));
                    return;
                }
        }
    }
}
