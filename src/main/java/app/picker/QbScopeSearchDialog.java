/*
 * Bottom sheet for choosing a business scope, whose keyword search goes to the server instead of
 * filtering locally. search clears the select flags and the selection, then asks MerchantApi for
 * matching MCC codes through the host activity's ProfilePresenter; the dialog itself never
 * receives the results. Cancel and confirm write straight into the host ScanCodeUpFirstQBActivity
 * reached through the callback. Confirm copies selectedName and selectedCode into it, and both
 * buttons clear its scopeDialog reference before dismissing.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;
import com.obvetor.linkage.merchants.R;

import app.dialog.ScanCodeUpFirstCallback;

import app.presenter3.MccCodesObserver;
import app.presenter3.ProfilePresenter;

import app.util.KeyboardHelper;
import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Scope search dialog whose search and confirm act directly on ScanCodeUpFirstQBActivity. callback
 * must be a ScanCodeUpFirstCallback, or the casts throw.
 */
public class QbScopeSearchDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;

    public TextView titleView, cancelView, confirmView, searchButton;
    public EditText searchInput;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public DelegateAdapter adapter;

    /**
     * -1 means no choice is made. Confirm only shows a toast while it holds this value, and each
     * search resets it.
     */
    public int selectedIndex = -1;
    public String selectedName, selectedCode;

    public List<ScopeQBBean.DataDTO> dataList = new ArrayList<>();
    public QbSearchCallback callback;

    public QbScopeSearchDialog(Context context, String title, List<ScopeQBBean.DataDTO> list) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bankinfo);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        emptyLayout = window.findViewById(R.id.ly_no);
        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        searchButton = window.findViewById(R.id.search);
        searchInput = window.findViewById(R.id.searchContent);
        recyclerView = window.findViewById(R.id.recycler);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Items are appended without resetting their flags, so any select flag already set on the
        // passed objects is drawn as selected at first.
        dataList.addAll(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new QbScopeSearchAdapter(this, this.context, R.layout.layout_addresstv, dataList);
        recyclerView.setAdapter(adapter);

        // 键盘搜索按钮
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Requires an Activity context; any other Context makes this cast throw.
        if (KeyboardHelper.isKeyboardVisible((Activity) context)) {
            KeyboardHelper.getInstance(this.context).hideKeyboard(searchInput);
        }
    }

    /**
     * 搜索功能：重置选中状态 + 按关键字请求数据
     */
    public final void search() {
        // Without a callback, search does nothing; it also could not reach the host activity
        // below.
        if (callback == null) return;

        if (TextViewHelper.isEmpty(searchInput)) {
            Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
            return;
        }

        // 重置选中状态
        for (int i = 0; i < dataList.size(); i++) {
            // Deselects every current item and forgets the chosen name and code, so confirm
            // refuses until a new pick is made.
            dataList.get(i).setSelect(false);
        }
        selectedIndex = -1;
        selectedName = "";
        selectedCode = "";

        // 通过页面的 presenter 请求经营范围
        String keyword = searchInput.getText().toString();
        ScanCodeUpFirstQBActivity activity = ((ScanCodeUpFirstCallback) callback).activity;
        // The activity's presenter must be a ProfilePresenter. The results arrive through
        // MccCodesObserver, not in this method.
        ProfilePresenter presenter = (ProfilePresenter) activity.presenter;
        // merchantType 1 searches type 1, and any other value (for example 0 or 3) searches type 2.
        int type = activity.merchantType != 1 ? 2 : 1;
        // Asynchronous: search returns as soon as the request is subscribed, and MccCodesObserver
        // receives the codes for the given type and keyword.
        MerchantApi.queryMccCodes(type, keyword).compose(RxSchedulersHelper.io_main()).subscribe(new MccCodesObserver(presenter));
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm act only when a callback is set. Both null the activity's scopeDialog
        // before dismissing, so the activity no longer refers to this closed dialog.
        switch (v.getId()) {

            case R.id.cancel:
                if (callback != null) {
                    ((ScanCodeUpFirstCallback) callback).activity.scopeDialog = null;
                    dialog.dismiss();
                }
                break;

            case R.id.confirm:
                if (callback != null) {
                    if (selectedIndex == -1) {
                        // Confirm with nothing chosen keeps the sheet open and changes nothing on
                        // the activity.
                        Toast.makeText(context, "请选择经营范围！", Toast.LENGTH_SHORT).show();
                    } else {
                        ((ScanCodeUpFirstCallback) callback).activity.mccName = selectedName;
                        ((ScanCodeUpFirstCallback) callback).activity.mcc = selectedCode;
                        ((ScanCodeUpFirstCallback) callback).activity.businessCategory.setText(selectedName);
                        ((ScanCodeUpFirstCallback) callback).activity.scopeDialog = null;
                        dialog.dismiss();
                    }
                }
                break;

            case R.id.search:
                search();
                break;
        }
    }

    /**
     * Until a callback is set, search, cancel and confirm are all no-ops. QbSearchCallback
     * declares no methods, so the dialog uses it only as a route to the host activity.
     */
    public void setOnBtnOnClickListener(QbSearchCallback callback) {
        this.callback = callback;
    }

    /** 回调接口 */
    public interface QbSearchCallback {

    }
}
