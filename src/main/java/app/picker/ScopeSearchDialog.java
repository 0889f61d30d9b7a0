/*
 * Bottom sheet for choosing a business scope, where the keyword search is handed to the caller.
 * search clears every select flag and the current selection, then passes the typed keyword to
 * SearchCallback.onSearch. New items enter only through updateData, which refills dataList in
 * place, switches between the list and the empty layout, and redraws. Confirm returns selectedName
 * and selectedCode through onConfirm only while selectedIndex is not -1.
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

import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.linkage.merchants.R;

import app.util.KeyboardHelper;
import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营范围 搜索弹窗
 */
public class ScopeSearchDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;

    public TextView titleView, cancelView, confirmView, searchButton;
    public EditText searchInput;
    public LinearLayout emptyLayout;
    public DelegateAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * -1 means nothing is chosen. search resets it, while updateData leaves it unchanged.
     */
    public int selectedIndex = -1;
    public String selectedName, selectedCode;

    /**
     * This class hands this list object to ScopeQBAdapter and afterwards only clears and refills
     * it, never reassigns it.
     */
    public List<ScopeQBBean.DataDTO> dataList = new ArrayList<>();
    public SearchCallback callback;

    public ScopeSearchDialog(Context context, String title, List<ScopeQBBean.DataDTO> list) {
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

        // Item flags are kept as passed; only search clears select flags.
        dataList.addAll(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new ScopeQBAdapter(this, this.context, R.layout.layout_addresstv, dataList);
        recyclerView.setAdapter(adapter);

        // 键盘搜索监听
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // context must be an Activity, otherwise this cast throws.
        if (KeyboardHelper.isKeyboardVisible((Activity) context)) {
            KeyboardHelper.getInstance(this.context).hideKeyboard(searchInput);
        }
    }

    /**
     * 搜索：清空选中后回调关键字
     */
    public final void search() {
        // With no callback, the whole search is skipped, including the empty-keyword toast.
        if (callback != null) {
            if (TextViewHelper.isEmpty(searchInput)) {
                Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
                return;
            }

            // 清空选中
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(false);
            }
            selectedIndex = -1;
            selectedName = "";
            selectedCode = "";
            // The selection is cleared before onSearch, so a confirm made while results are
            // pending is refused rather than returning an item from the old list.
            callback.onSearch(searchInput.getText().toString());
        }
    }

    public void updateData(List<ScopeQBBean.DataDTO> newList) {
        dataList.clear();
        dataList.addAll(newList);

        // An empty newList shows only the empty layout; any other size shows only the list.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // The redraw runs after the visibility switch, and only when an adapter is attached.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel calls callback.cancel and confirm calls onConfirm before dismissing; without a
        // callback, neither button closes the dialog.
        switch (view.getId()) {
            case R.id.cancel:
                if (callback != null) {
                    callback.cancel();
                    dialog.dismiss();
                }
                break;

            case R.id.confirm:
                if (callback != null) {
                    if (selectedIndex == -1) {
                        Toast.makeText(context, "请选择经营范围！", Toast.LENGTH_SHORT).show();
                    } else {
                        callback.onConfirm(selectedName, selectedCode);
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
     * Must be set before use: search, cancel and confirm all check it first.
     */
    public void setOnBtnOnClickListener(SearchCallback callback) {
        this.callback = callback;
    }

    public interface SearchCallback {
        void cancel();

        void onConfirm(String mccName, String mccCode);

        void onSearch(String key);
    }
}
