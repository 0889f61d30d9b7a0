/*
 * Sends a withdrawal request for one collection record when its withdraw button is tapped. It
 * reads the record's serialNo and merNo and posts them as a JSON body, with the stored cookie
 * header, to the withdraw URL. The reply goes through ObjectResponseConverter, and
 * BatchListObserver hands it to the screen's presenter.
 */
package adapter;

import android.view.View;

import api.JsonParamsBuilder;
import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;

import app.presenter.BatchListObserver;
import app.presenter.MerchantListPresenter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.CollectionModel;
import com.obvetor.changshua.merchants.ui.activity.other.CollectionWithdrawalActivity.WithdrawListenerImpl;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import io.reactivex.Observable;
import app.request.PostRequest;

public class WithdrawClickListener extends BaseActivity.SingleClickListener {
    public final CollectionAdapter adapter;
    public final CollectionModel.RowsDTO dto;

    public WithdrawClickListener(CollectionAdapter collectionAdapter,  CollectionModel.RowsDTO dto) {
        this.adapter = collectionAdapter;
        this.dto = dto;
    }
    @Override
    public void onSingleClick(View v) {
        CollectionAdapter.OnWithdrawListener listener = adapter.listener;
        // With no listener set on the adapter, the tap does nothing. A set listener must be a
        // WithdrawListenerImpl, and its activity's presenter a MerchantListPresenter, or the casts
        // throw.
        if (listener != null) {
            String serialNo = dto.getSerialNo();
            String merNo = dto.getMerNo();
            BaseActivity activity = ((WithdrawListenerImpl) listener).activity;
            MerchantListPresenter presenter = (MerchantListPresenter) activity.presenter;
            String baseUrl = MerchantApi2.BASE_URL;
            // The body fields are serialNo and merNo, taken from the record captured when the row
            // was bound.
            JSON json = JsonParamsBuilder.buildParams("serialNo", serialNo, "merNo", merNo);
            String url = MerchantApi2.WITHDRAW_URL;
            PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                    .upJson(json.toJSONString()))
                    .headers("cookie", PrefsHelper.getString("cookie")))
                    .converter(new ObjectResponseConverter());
            ((Observable) PostRequestAdapter.adaptRequest(1, request))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new BatchListObserver(presenter));
        }
    }

}
