/*
 * Submits a payment-channel report for one group of the open-details list when its control is
 * tapped. The listener holds the adapter and a group position. At tap time it reads that group's
 * reportType, reaches the hosting screen through the adapter's listener, and posts a submit
 * request carrying the screen's merchant code. Report types 1 and 2 send the same request but
 * route the reply to different observers of the screen's presenter. Any other type, a null
 * listener or an empty merchant code sends nothing.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;

import api.MerchantApi2;
import api.BaseModelConverter;
import api.PostRequestAdapter;

import app.presenter.MerchantQueryPresenter;
import app.presenter.StatsObserver;
import app.presenter.JsonDataObserver;
import app.util.PrefsHelper;
import util.ShortToast;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;
import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity.ReportListenerImpl;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import io.reactivex.Observable;
import app.request.PostRequest;

public class ReportTypeClickListener extends BaseActivity.SingleClickListener {
    public final OpenWxzfbAdapter adapter;
    /**
     * Index into adapter.openWxzfbList, fixed when the listener is created. It must still be valid
     * at tap time, or get throws.
     */
    public final int position;

    public ReportTypeClickListener(OpenWxzfbAdapter openWxzfbAdapter, int position) {
        this.adapter = openWxzfbAdapter;
        this.position = position;

    }
    @Override
    public void onSingleClick(View v) {
        // The group is looked up again on every tap, so the request reflects the list contents at
        // that moment rather than at bind time.
        if (adapter.openWxzfbList.get(position).getReportType() == 1) {

            if (adapter.listener != null) {
                // The listener must be a ReportListenerImpl for this cast to succeed. The cast is
                // how this class reaches the activity, its merchant code and its presenter.
                OpenWxandAlipayActivity activity = ((ReportListenerImpl) adapter.listener).activity;
                // An empty or null merchant code stops here with a toast showing the
                // merchant-number label followed by null, and no request is made.
                if (TextUtils.isEmpty(activity.merchantCode)) {
                    ShortToast.showToast(activity.activity, "商户号：null");
                } else {
                    // The presenter must be a MerchantQueryPresenter; StatsObserver delivers the
                    // type-1 reply to it.
                    MerchantQueryPresenter presenter = (MerchantQueryPresenter) activity.presenter;
                    String merchantCode = activity.merchantCode;
                    String url = MerchantApi2.REPORT_SUBMIT_URL;
                    // Posts reportType=1 and merId with the stored cookie to the submit URL. The
                    // reply goes through BaseModelConverter and the type-1 observer to the
                    // presenter.
                    PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                            .params("reportType", 1, new boolean[0]))
                            .params("merId", merchantCode, new boolean[0]))
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new BaseModelConverter());
                    ((Observable) PostRequestAdapter.adaptRequest(1, request))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new StatsObserver(presenter));
                }
            }
        } else if (adapter.openWxzfbList.get(position).getReportType() == 2) {
            // Type 2 repeats the same listener and merchant-code checks as type 1 before sending.
            if (adapter.listener != null) {
                OpenWxandAlipayActivity activity = ((ReportListenerImpl) adapter.listener).activity;
                if (TextUtils.isEmpty(activity.merchantCode)) {
                    ShortToast.showToast(activity.activity, "商户号：null");
                } else {
                    // The type-2 reply reaches this presenter through JsonDataObserver instead.
                    MerchantQueryPresenter presenter = (MerchantQueryPresenter) activity.presenter;
                    String merchantCode = activity.merchantCode;
                    String url = MerchantApi2.REPORT_SUBMIT_URL;
                    // Same submit as type 1, with reportType=2 and the type-2 observer.
                    PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                            .params("reportType", 2, new boolean[0]))
                            .params("merId", merchantCode, new boolean[0]))
                            .headers("cookie", PrefsHelper.getString("cookie")))
                            .converter(new BaseModelConverter());
                    ((Observable) PostRequestAdapter.adaptRequest(1, request))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new JsonDataObserver(presenter));
                }
            }
        }

    }

}
