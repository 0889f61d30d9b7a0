/*
 * Handles the claim tap of one row. It checks the position, stores that row on the fragment, and
 * posts a JSON body holding the fragment's dmCode and the row's voucherId to
 * MerchantApi.urlVoucherReceive, sending the stored cookie header. The response is handled by a
 * ClaimObserver built on the fragment's presenter.
 */
package coupon;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;

import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import app.presenter.ClaimObserver;
import app.presenter.CodePresenter;
import app.request.PostRequest;
import app.util.PrefsHelper;

/**
 * Claim button of a voucher to be claimed: keeps the row for the success dialog (result 101) and
 * asks the server to hand the voucher to the merchant.
 */
public final class UnclaimedItemClickListener implements OnItemClickListener {
    public final CashcouponUnclaimedFragment fragment;

    public UnclaimedItemClickListener(CashcouponUnclaimedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps on a position that is no longer in rowList, for example after a refresh shrank the
        // list, are dropped.
        if (position < 0 || position >= fragment.rowList.size()) {
            return;
        }
        // The row is stored before the request so it is already there when the reply arrives.
        fragment.rowsDTO = fragment.rowList.get(position);
        JSONObject body = new JSONObject();
        body.put("dmCode", fragment.dmCode);
        body.put("voucherId", fragment.rowsDTO.getVoucherId());
        // The cast requires the fragment's presenter to be a CodePresenter; otherwise a
        // ClassCastException is thrown here, before anything subscribes.
        PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlVoucherReceive)
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .upJson(body.toJSONString())
                        .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new ClaimObserver((CodePresenter) fragment.presenter));
    }
}
