/*
 * Shows a bottom sheet that lists bank branches, lets the user search them by keyword and returns
 * the chosen branch name and code. The constructor builds the dialog, fills the shared branches
 * list and wires the buttons. Search and the list refresh run as a two-step exchange with the
 * caller: search() hands the keyword to BankSelectCallback.onSearch, and the caller is expected to
 * push results back through updateBranches. BankBranchAdapter reads this helper's public fields,
 * so both classes share the branches list. Confirm only succeeds once selectedIndex is not -1.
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

import app.util.KeyboardHelper;

import com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

import adapter2.DelegateAdapter;

public class AddressDisplayHelper implements View.OnClickListener {

    public TextView cancelText, confirmText, searchText;
    public TextView titleText;
    public EditText searchInput;
    public LinearLayout emptyLayout;
    public Context context;
    public Dialog dialog;
    public RecyclerView recyclerView;
    public DelegateAdapter adapter;

    /**
     * Backing list for the adapter; the same object is handed to BankBranchAdapter, so it must be
     * mutated in place rather than reassigned.
     */
    public List<RowsDTO> branches = new ArrayList<>();
    /**
     * -1 means nothing is selected; confirm refuses to finish while it stays at -1.
     */
    public int selectedIndex = -1;
    public BankSelectCallback callback;

    public String bankName;
    public String bankCode;

    public AddressDisplayHelper(Context context, String title, List<RowsDTO> branchList, String mSearch) {
        this.context = context;
        dialog = new Dialog(context, R.style.CameraDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside(true), this turns cancelling off again, so
        // neither the back key nor an outside touch closes the dialog; only the buttons dismiss
        // it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bankinfo);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        emptyLayout = window.findViewById(R.id.ly_no);
        titleText = window.findViewById(R.id.title);
        cancelText = window.findViewById(R.id.cancel);
        confirmText = window.findViewById(R.id.confirm);
        searchText = window.findViewById(R.id.search);
        searchInput = window.findViewById(R.id.searchContent);
        recyclerView = window.findViewById(R.id.recycler);

        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        searchText.setOnClickListener(this);
        searchInput.setText(mSearch);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // ArrayList.addAll throws NullPointerException on a null list, so callers must pass an
        // empty list rather than null.
        branches.addAll(branchList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new BankBranchAdapter(this, this.context, R.layout.layout_addresstv, branches);
        recyclerView.setAdapter(adapter);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Empty data swaps the list for the ly_no placeholder; updateBranches repeats the same
        // toggle after each refresh.
        if (branches.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The cast requires the context to be an Activity, otherwise construction fails with
        // ClassCastException.
        if (KeyboardHelper.isKeyboardVisible((Activity) context)) {
            KeyboardHelper.getInstance(context).hideKeyboard(searchInput);
        }
    }




    /**
     * 搜索
     */
    public final void search() {
        // Without a registered callback the search button does nothing, not even the empty-keyword
        // toast.
        if (callback != null) {
            if (!TextViewHelper.isEmpty(searchInput)) {
                // Any previous choice is cleared before the new query, so a stale selection cannot
                // be confirmed against a list that is about to be replaced.
                for (int i = 0; i < branches.size(); i++) {
                    branches.get(i).setSelect(false);
                }
                selectedIndex = -1;
                bankCode = "";
                bankName = "";
                callback.onSearch(searchInput.getText().toString());
            } else {
                Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Replaces the rows with the caller's search results. The list is cleared and refilled rather
     * than swapped, because the adapter and BankBranchAdapter's last-row check both hold this list
     * object.
     */
    public void updateBranches(List<RowsDTO> branchList) {
        branches.clear();
        branches.addAll(branchList);
        if (branches.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if(null!=recyclerView&&recyclerView.getAdapter()!=null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // With no callback registered, cancel leaves the dialog open, and because the
                // dialog is not cancelable there is then no other way to close it.
                if (callback != null) {

                    callback.cancel();
                    dialog.dismiss();
                }
                break;
            case R.id.confirm:
                if (callback != null) {
                    if (selectedIndex == -1) {
                        Toast.makeText(context, "请选择开户支行！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the public bankName and bankCode fields; this class only ever
                        // resets them to empty strings in search(), so their values must be set
                        // elsewhere before confirm is pressed.
                        callback.onSelect(bankName, bankCode);
                        dialog.dismiss();
                    }

                }
                break;
            case R.id.search:
                search();
                break;
        }
    }

    public void setOnBtnOnClickListener(BankSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Contract for the host screen: cancel and onSelect fire just before the dialog dismisses
     * itself, and onSearch carries the typed keyword.
     */
    public interface BankSelectCallback {

        void cancel();

        void onSelect(String name, String id);

        void onSearch(String key);
    }

}
