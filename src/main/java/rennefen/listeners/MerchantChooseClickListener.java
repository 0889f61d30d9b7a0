/*
 * Handles a tap on a row of the switch-merchant list. Tapping the merchant already in use does
 * nothing. Tapping any other row asks the server to make its dmCode the default, and the response
 * goes to a DefaultMerchantChangeObserver tied to the presenter of the adapter's fragment.
 */
package rennefen.listeners;

import android.view.View;

import api.MerchantApi2;
import app.presenter3.MerchantInfoPresenter;
import app.presenter3.DefaultMerchantChangeObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 切换商户点击回调
 */
public class MerchantChooseClickListener extends BaseActivity.SingleClickListener {

    public final MerchantChooseAdapter adapter;
    public final MerInfoChooseList.DataDTO dto;

    public MerchantChooseClickListener(MerchantChooseAdapter adapter, MerInfoChooseList.DataDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        if (dto.getIsUse() == 1) return;
        MerchantInfoPresenter presenter = (MerchantInfoPresenter) adapter.fragment.presenter;
        MerchantApi2.setDefaultChange(dto.getDmCode()).compose(RxSchedulersHelper.io_main()).subscribe(new DefaultMerchantChangeObserver(presenter));
    }
}
