/*
 * Sets the tapped merchant as the default. Unless the row's data has isUse equal to 1, it reads
 * dmCode and merchant type at the holder's position and sends MerchantApi.setDefaultChange. The
 * request is composed with RxSchedulersHelper.io_main(), and its result goes to a ResultObserver
 * built from the activity's DealerPresenter, the dmCode and the type.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import api.MerchantApi;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;
import app.presenter.DealerPresenter;
import app.presenter.ResultObserver;

public class MerchantSelectClickListener extends BaseActivity.SingleClickListener {
    public final MerInfoChooseAdapter adapter;
    public final MerInfoChooseList.DataDTO data;
    public final BaseViewHolder holder;

    public MerchantSelectClickListener(MerInfoChooseAdapter adapter, MerInfoChooseList.DataDTO data, BaseViewHolder holder) {

        this.adapter = adapter;
        this.data=data;
        this.holder = holder;

    }

    //选择商户
    @Override
    public void onSingleClick(View v) {
        // data is the DTO bound when the listener was created. An isUse of 1 stops the click
        // before any request is sent.
        if (data.getIsUse()==1 ){
            return;
        }
        if (adapter.listener != null) {
            int position = holder.getAdapterPosition();
            // A negative position means the holder has no row, so nothing is requested.
            if (position < 0) {
                return;
            }
            MerchantManagementItemListener listener = (MerchantManagementItemListener) adapter.listener;
            MerchantManagementActivity activity = listener.activity;
            // activity.presenter must be a DealerPresenter at runtime, or this cast throws
            // ClassCastException.
            DealerPresenter presenter = (DealerPresenter) activity.presenter;
            // dmCode is read from merchantList by position rather than from data, so both must
            // describe the same row.
            String dmCode = activity.merchantList.get(position).getDmCode();
            int merchantType = listener.activity.merchantList.get(position).getMerchantType();
            MerchantApi.setDefaultChange(dmCode).compose(RxSchedulersHelper.io_main())
                    .subscribe(new ResultObserver(presenter, dmCode, merchantType));

        }
    }

}
