/*
 * Shows a full-width bottom dialog listing business scopes, with a search box. The query goes to
 * the listener, and the results come back through updateScopes. The adapter wraps the dialog's own
 * scopes list, which is only cleared and refilled, so refreshing the adapter is enough to show new
 * results. Confirm hands the stored id, name and value to the listener.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapter2.DelegateAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.util.KeyboardHelper;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

public class ScopeDialog implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public TextView titleView, cancelView, confirmView, searchView;
    public EditText searchInput;
    public DelegateAdapter adapter;

    public RecyclerView recyclerView;
    public List<ScopeQBBean.DataDTO> scopes = new ArrayList<>();
    /**
     * A value of -1 means nothing is chosen; confirm shows a toast instead of finishing while it
     * stays -1.
     */
    public int selectedIndex = -1;
    public String selectedId, selectedName, selectedValue;
    public OnScopeActionListener listener;
    public LinearLayout emptyView;

    public ScopeDialog(Context context, String title, List<ScopeQBBean.DataDTO> scopes) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Back-key cancel is off; cancel and confirm dismiss only when a listener is set.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bankinfo);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        emptyView = window.findViewById(R.id.ly_no);
        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        searchView = window.findViewById(R.id.search);
        searchInput = window.findViewById(R.id.searchContent);
        recyclerView = window.findViewById(R.id.recycler);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The rows are copied into the field, so the adapter never holds the caller's list.
        this.scopes.addAll(scopes);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new ScopeDialogAdapter(this, context,R.layout.layout_addresstv, this.scopes));

        //搜索按钮监听
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The context must be an Activity, since it is cast for the keyboard check.
        if(KeyboardHelper.isKeyboardVisible( (Activity)context)){
            KeyboardHelper.getInstance(context).hideKeyboard(searchInput);
        }
    }

    /**
     * Runs only when a listener is set. An empty box shows a toast and stops. Otherwise every
     * select flag and the stored id, name and value are cleared before the query goes out, so a
     * pick from the old list cannot be confirmed against the new results.
     */
    public final void search() {
        if (listener != null) {
            if (TextViewHelper.isEmpty(searchInput)) {
                Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
                return;
            }
            //重置经营范围选择
            for (int i = 0; i < scopes.size(); i++) {
                scopes.get(i).setSelect(false);
            }
            selectedIndex = -1;
            selectedId = "";
            selectedName = "";
            selectedValue = "";
            listener.onSearch(searchInput.getText().toString());
        }
    }

    /**
     * Refills the list in place so the adapter keeps the same list object. The argument must be a
     * different list, because clear runs first. An empty result shows the empty view instead of
     * the list.
     */
    public void updateScopes(List<ScopeQBBean.DataDTO> scopes) {
        this.scopes.clear();
        this.scopes.addAll(scopes);
        if (this.scopes.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (recyclerView != null && recyclerView.getAdapter() != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: {
                if (listener != null) {
                    listener.cancel();
                    dialog.dismiss();
                }
            }
            break;
            case R.id.confirm: {
                if (listener != null) {
                    if (selectedIndex == -1) {
                        Toast.makeText(context, "请选择经营范围！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the values stored for the chosen row; search resets them to empty
                        // strings.
                        listener.onConfirm(selectedId, selectedName, selectedValue);
                        dialog.dismiss();
                    }
                }
            }
            break;
            case R.id.search:
                search();
                break;
            default:
                break;
        }
    }

    public void setOnBtnOnClickListener(OnScopeActionListener listener) {
        this.listener = listener;
    }

    public interface OnScopeActionListener {
        void cancel();

        void onConfirm(String id, String name, String value);

        void onSearch(String searchContent);
    }


}
