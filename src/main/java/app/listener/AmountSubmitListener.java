/*
 * Serializes the order ids given at construction into a JSON body on each click, posts it with the
 * cookie header through PostRequestAdapter, and hands the outcome to a StatusObserver built on the
 * screen's presenter. The stream is switched by RxSchedulersHelper.io_main before subscribing.
 */
package app.listener;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import java.util.List;

import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import app.presenter.ConsolidatedListPresenter;
import app.presenter.StatusObserver;
import app.request.PostRequest;
import app.util.PrefsHelper;

/**
 * Confirm button of the consolidated settlement dialog: submits the ticked orders
 * ({"orderIds":[...]}) for settlement with the stored cookie; the answer reaches the screen under
 * code 4, which closes the dialog on success.
 */
public class AmountSubmitListener extends BaseActivity.SingleClickListener {
    public final ConsolidatedListActivity activity;
    /**
     * Kept by reference and read only at click time, so ids the caller adds to or removes from
     * this list before the click are what get sent.
     */
    public final List<String> orderIds;

    public AmountSubmitListener(ConsolidatedListActivity activity, List<String> orderIds) {
        this.activity = activity;
        this.orderIds = orderIds;
    }

    @Override
    public void onSingleClick(View view) {
        JSONObject body = new JSONObject();
        body.put("orderIds", orderIds);
        // The presenter cast happens on every click; a presenter of another type throws
        // ClassCastException before any request goes out. The cookie is read from PrefsHelper at
        // click time, not when the listener is built.
        PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.urlSettleTodoOrder)
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .upJson(body.toJSONString())
                        .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new StatusObserver((ConsolidatedListPresenter) activity.presenter));
    }
}
