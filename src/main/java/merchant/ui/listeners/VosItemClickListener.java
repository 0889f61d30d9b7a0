/*
 * Switches the default merchant when a row of MerchantChooseAdapter is tapped. Rows whose VosBean
 * has isUse equal to 1 are skipped. Any other row's dmCode goes to MerchantApi2.setDefaultChange,
 * and the reply reaches an OrderResultObserver on the adapter fragment's NoticePresenter.
 */
package merchant.ui.listeners;

import android.view.View;

import api.MerchantApi2;
import app.presenter.NoticePresenter;
import app.presenter.OrderResultObserver;
import base.BaseFragment;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.MerInfoCutList;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public class VosItemClickListener extends BaseActivity.SingleClickListener {
    public final MerInfoCutList.DataBean.VosBean bean;
    public final MerchantChooseAdapter owner;

    public VosItemClickListener(MerchantChooseAdapter merchantChooseAdapter, MerInfoCutList.DataBean.VosBean vosBean) {
        this.owner = merchantChooseAdapter;
        this.bean = vosBean;
    }

    @Override
    public void onSingleClick(View v) {
        // For isUse 1 the method returns before any request, so repeated taps on that row send
        // nothing.
        if (bean.getIsUse() == 1) {
            return;
        }
        BaseFragment fragment = owner.fragment;
        // The cast assumes the adapter's fragment holds a NoticePresenter; any other type throws
        // ClassCastException.
        NoticePresenter presenter = (NoticePresenter) fragment.presenter;
        String dmCode = bean.getDmCode();
        MerchantApi2.setDefaultChange(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new OrderResultObserver(presenter));
    }
}
