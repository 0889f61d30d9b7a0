/*
 * Shows a confirm dialog with a message and OK/cancel buttons; cancel closes it, and OK sends a
 * logout POST carrying the stored cookie. The response is adapted into an Observable, subscribed
 * on the IO scheduler and observed on the main thread, and handed to a CancelJsonObserver built
 * around the host activity's LogoutPresenter. The registered LogoutCallback is only used to reach
 * that activity, so it must be set before OK does anything.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import api.ObjectResponseConverter;
import api.PostRequestAdapter;
import api.MerchantApi2;

import app.dialog.action.LogoutActivityCallback;
import app.presenter.CancelJsonObserver;
import app.presenter.LogoutPresenter;
import app.request.PostRequest;
import app.util.PrefsHelper;
import app.util.UriUtils;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;
import io.reactivex.Observable;


public class LogoutDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView tv_content;
    public Button ok,cancel;
    public LogoutCallback callback;

    public LogoutDialog(Context context,String content) {
        dialog = new Dialog(context, R.style.DialogBgTran);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_logout);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = UriUtils.getScreenWidth(context);
        // Width is 80% of the screen width, truncated to whole pixels.
        lp.width = (int) (screenWidth*0.8F);
        window.setAttributes(lp);
        tv_content = window.findViewById(R.id.tv_content);
        cancel = window.findViewById(R.id.btn_cancel);
        ok = window.findViewById(R.id.btn_ok);
    cancel.setOnClickListener(this);
    ok.setOnClickListener(this);
    tv_content.setText(content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_ok:
                // With no callback registered, OK does nothing. The dialog is not dismissed here,
                // so it stays open while the request runs.
                if (callback != null) {
                    // 通过页面的 presenter 发起注销请求
                    BaseActivity activity = ((LogoutActivityCallback) callback).activity;
                    // The callback must be a LogoutActivityCallback whose activity's presenter is a
                    // LogoutPresenter. Otherwise these casts throw ClassCastException.
                    LogoutPresenter presenter = (LogoutPresenter) activity.presenter;
                    String url = MerchantApi2.LOGOUT_URL;
                    ((Observable) PostRequestAdapter.adaptRequest(1,
                            (PostRequest) ((PostRequest) new PostRequest<>(url).headers("cookie", PrefsHelper.getString("cookie")))
                                    .converter(new ObjectResponseConverter())))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new CancelJsonObserver(presenter));
                }
                break;
        }
    }
    /**
     * Marker type; LogoutActivityCallback is the implementation the OK handler expects, because it
     * casts the callback to reach its activity.
     */
    public interface LogoutCallback {
    }


    public void setOnBtnOnClickListener(final LogoutDialog.LogoutCallback callback) {
        this.callback = callback;
    }
}
