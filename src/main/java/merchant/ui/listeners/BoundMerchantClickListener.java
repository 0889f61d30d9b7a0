/*
 * Sends the dmCode of the BoundBean given at construction to one of two MerchantApi2 failure
 * endpoints, chosen by the merchant type. The reply goes to an observer built on the home
 * fragment's NoticePresenter. Both switch branches run identical steps, so clickType does not
 * change the outcome.
 */
package merchant.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import api.MerchantApi2;
import app.presenter.NoticePresenter;
import app.presenter.ReportCountObserver;
import app.presenter.StandardIncomingFailCallback;
import util.ShortToast;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class BoundMerchantClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; 0 and every other value lead to the same requests.
     */
    public final int clickType;
    public final BoundBean boundBean;
    public final HomeFragment homeFragment;

    public BoundMerchantClickListener(HomeFragment fragment, BoundBean boundBean, int clickType) {
        this.clickType = clickType;
        this.homeFragment = fragment;
        this.boundBean = boundBean;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                // Uses the bean passed to the constructor, not the homeFragment's current boundBean.
                String dmCode = boundBean.getDmCode();
                // An empty or null dmCode stops here with a toast, so no request is sent.
                if (TextUtils.isEmpty(dmCode)) {
                    ShortToast.showToast(homeFragment.getActivity(), "获取商户编号失败");
                    return;
                } else if (boundBean.getMerchantType() == 1) {
                    // The cast assumes homeFragment.presenter is a NoticePresenter; any other type
                    // throws ClassCastException before the request is built.
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    String merchantCode = boundBean.getDmCode();
                    MerchantApi2.queryOnlineFail(merchantCode).compose(RxSchedulersHelper.io_main()).subscribe(new ReportCountObserver(presenter));
                    return;
                } else {
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    String merchantCode = boundBean.getDmCode();
                    MerchantApi2.reportStandardIncomingFail(merchantCode).compose(RxSchedulersHelper.io_main()).subscribe(new StandardIncomingFailCallback(presenter));
                    return;
                }

            // Repeats case 0 step for step: the same empty check, the same type test and the same
            // two endpoints.
            default:
                String dmCode2 = boundBean.getDmCode();
                if (TextUtils.isEmpty(dmCode2)) {
                    ShortToast.showToast(homeFragment.getActivity(), "获取商户编号失败");
                    return;
                } else if (boundBean.getMerchantType() == 1) {
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    String merchantCode = boundBean.getDmCode();
                    MerchantApi2.queryOnlineFail(merchantCode).compose(RxSchedulersHelper.io_main()).subscribe(new ReportCountObserver(presenter));
                    return;
                } else {
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    String merchantCode = boundBean.getDmCode();
                    MerchantApi2.reportStandardIncomingFail(merchantCode).compose(RxSchedulersHelper.io_main()).subscribe(new StandardIncomingFailCallback(presenter));
                    return;
                }

        }
    }
}
