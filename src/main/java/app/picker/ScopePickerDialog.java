/*
 * Shows a full-width dialog at the bottom of the screen for choosing one scope entry from a
 * searchable list. The constructor copies the initial rows into scopes and binds them to a
 * ScopeAdapter. Searching clears any current choice and passes the keyword to
 * ScopePickerListener.onSearch, and updateList replaces the rows and switches between the list and
 * the empty-result view. selectedIndex, scopeName and scopeCode hold the choice, and confirm
 * reports the name and code only when selectedIndex is not -1.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyboardHelper;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScopePickerDialog implements View.OnClickListener {
    public Dialog dialog ;
    public Context context ;
    public TextView titleView ;
    public TextView cancelView ;
    public TextView confirmView ;
    public EditText searchInput ;
    public TextView searchButton ;
    public RecyclerView recyclerView ;
    public ScopePickerListener listener ;
    public DelegateAdapter adapter ;
    public List<ScopeBean.DataDTO.RowsDTO> scopes = new ArrayList<>() ;
    /**
     * -1 means no row is chosen; search resets it together with scopeName and scopeCode.
     */
    public int selectedIndex = -1 ;
    public String scopeName ;
    public String scopeCode ;
    public LinearLayout noResultLayout ;

    public ScopePickerDialog(Context context, String title, List<ScopeBean.DataDTO.RowsDTO> scopes) {
        this.context = context  ;
        dialog = new Dialog(context , R.style.CameraDialog) ;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow() ;
        window.setContentView(R.layout.dialog_bankinfo);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        noResultLayout = (LinearLayout)window.findViewById(R.id.ly_no);
        titleView = window.findViewById(R.id.title) ;
        cancelView = window.findViewById(R.id.cancel) ;
        confirmView = window.findViewById(R.id.confirm) ;
        searchButton = window.findViewById(R.id.search) ;
        searchInput = window.findViewById(R.id.searchContent) ;
        recyclerView = window.findViewById(R.id.recycler) ;
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // A null scopes argument throws NullPointerException here; the adapter below is bound to
        // this dialog's own copy.
        this.scopes.addAll(scopes);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ScopeAdapter(this,context, R.layout.layout_addresstv, this.scopes);
        recyclerView.setAdapter(adapter);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        if (KeyboardHelper.isKeyboardVisible((Activity) context)){
            KeyboardHelper.getInstance(context).hideKeyboard(searchInput);
        }
    }

    public final void search(){
        // With no listener set, searching does nothing, not even the empty-keyword toast.
        if (listener == null) return;
        if (TextViewHelper.isEmpty(searchInput)){
            Toast.makeText(context,"请输入关键字搜索！",Toast.LENGTH_SHORT).show();
            return;
        }

        // Every row loses its select flag and the stored choice is blanked before the new search,
        // so a row picked from the old results cannot be confirmed.
        for (int i = 0; i < scopes.size(); i++) {
            scopes.get(i).setSelect(false);
        }
        selectedIndex = -1 ;
        scopeName = "" ; scopeCode = "";
        listener.onSearch(searchInput.getText().toString());
    }

    /**
     * Refills scopes in place, so the adapter built in the constructor keeps using the same list.
     * An empty result hides the list and shows noResultLayout, and a non-empty one reverses that.
     * A null data argument throws NullPointerException at addAll.
     */
    public void updateList(List<ScopeBean.DataDTO.RowsDTO> data){
        scopes.clear();
        scopes.addAll(data);
        if (scopes.size()==0)
        {
            noResultLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                if (listener != null ){
                    listener.cancel();
                    dialog.dismiss();
                }
                break;
            case R.id.confirm:
                if (listener != null ){
                    // For example, right after a search selectedIndex is -1, so confirm shows the
                    // toast and the dialog stays open.
                    if (selectedIndex==-1){
                        Toast.makeText(context,"请选择经营范围！",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    listener.onConfirm(scopeName,scopeCode);
                    dialog.dismiss();
                }
                break;
            case R.id.search:
                search();
                break;
        }
    }

    /**
     * 接收点击事件
     */
    public void setOnBtnOnClickListener(ScopePickerListener listener) {
        this.listener = listener;
    }

    /**
     * 经营范围选择响应
     */
    public interface ScopePickerListener{
        void  onConfirm(String scopeName,String scopeCode);

        /**
         * 搜索列表
         */
        void onSearch(String keyword);

        /**
         * 取消，点击取消时
         */
        void  cancel();
    }
}
