/*
 * Bottom sheet that lets the user filter an MCC list locally and pick one entry. The constructor
 * copies the given list into dataList, clears every hide and select flag, and hands dataList to
 * MccAdapter. search marks non-matching items hidden instead of removing them, and
 * updateEmptyState redraws the list and shows the empty layout when nothing is left visible.
 * Clearing the input undoes a search, and confirm passes selectedName and selectedCode to
 * MccSearchCallback only while selectedIndex is not -1.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.linkage.merchants.R;

import app.util.KeyboardHelper;
import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户Mcc搜索弹窗
 */
public class MccSearchDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;

    public TextView titleView, cancelView, confirmView, searchButton;
    public EditText searchInput;
    public LinearLayout emptyLayout;
    public DelegateAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * -1 means nothing is chosen. Confirm refuses with a toast while it holds this value, and both
     * search and the emptied-input watcher put it back.
     */
    public int selectedIndex = -1;
    public String selectedName, selectedCode;

    public List<TingMccListModel.DataDTO> dataList = new ArrayList<>();
    public MccSearchCallback callback;

    public MccSearchDialog(Context context, String title, List<TingMccListModel.DataDTO> list) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, so the back key cannot cancel the sheet; in this
        // class only cancel and confirm dismiss it.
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

        dataList.clear();
        // The flags reset below are set on the caller's own item objects, so any hide or select
        // state left on the same items by an earlier dialog is wiped.
        dataList.addAll(list);

        // 初始化所有选项状态
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setHide(false);
            dataList.get(i).setSelect(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new MccAdapter(this, this.context, R.layout.layout_addresstv, dataList);
        recyclerView.setAdapter(adapter);

        // 搜索回车
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // 输入框清空自动恢复
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when the text is cleared programmatically. An empty box restores the
                // full, unfiltered, unselected list without the search button.
                if (s.length() == 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setSelect(false);
                        dataList.get(i).setHide(false);
                    }
                    selectedIndex = -1;
                    selectedName = "";
                    selectedCode = "";
                    updateEmptyState();
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        // context is cast to Activity, so the dialog must be built from an Activity context or the
        // constructor throws ClassCastException.
        if (KeyboardHelper.isKeyboardVisible((Activity) context)) {
            KeyboardHelper.getInstance(this.context).hideKeyboard(searchInput);
        }
    }

    /**
     * 刷新列表 + 暂无数据
     */
    public final void updateEmptyState() {
        // Redraws first, then counts. hideCount counts items whose hide flag is false, so for five
        // items that are all hidden it stays 0 and the empty layout is shown.
        recyclerView.getAdapter().notifyDataSetChanged();
        int hideCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isHide()) hideCount++;
        }
        emptyLayout.setVisibility(hideCount == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 搜索 过滤
     */
    public final void search() {
        // With no callback registered the search button does nothing, not even the empty-keyword
        // toast.
        if (callback == null) return;

        if (EditTextUtil.isEmpty(searchInput)) {
            Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
            return;
        }

        // 先全部显示
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setHide(false);
        }

        // 过滤
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(false);
            // Plain case-sensitive substring match on the current input: keyword "food" keeps
            // "fast food" and hides "Food court". Because the first loop unhides everything, each
            // search starts from the whole list rather than narrowing the previous result.
            if (!dataList.get(i).getMccName().contains(searchInput.getText().toString())) {
                dataList.get(i).setHide(true);
            }
        }

        selectedIndex = -1;
        selectedName = "";
        selectedCode = "";
        updateEmptyState();
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm also require a callback; without one, neither button closes the
        // dialog.
        switch (v.getId()) {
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

    public void setOnBtnOnClickListener(MccSearchCallback callback) {
        this.callback = callback;
    }

    public interface MccSearchCallback {
        void cancel();

        void onConfirm(String mccName, String mccCode);
    }
}
