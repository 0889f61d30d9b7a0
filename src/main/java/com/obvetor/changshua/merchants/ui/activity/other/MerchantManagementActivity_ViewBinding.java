/*
 * Connects the views of a MerchantManagementActivity layout to the activity's fields and sends
 * taps on btn_add to the activity's OnClick through a debouncing listener. unbind clears those
 * fields and the listener, and it may run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MerchantManagementActivity_ViewBinding implements Unbinder {
	public MerchantManagementActivity target;
	public View viewBtnAdd;

	public MerchantManagementActivity_ViewBinding(final MerchantManagementActivity target, View source) {
		this.target = target;

		View view;
		// The title id comes from butterknife.R, matching the @BindView on titlebarView. The other
		// ids come from the app's R class.
		target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
		target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
		// A required lookup fails with an exception naming the field if the view is missing from
		// the layout.
		view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_add, "field 'btn_add' and method 'OnClick'");
		target.btn_add = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_add, "field 'btn_add'", LinearLayout.class);
		// The button is kept here so unbind can remove its click listener.
		viewBtnAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.OnClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		MerchantManagementActivity target = this.target;
		// Clearing target first makes a second unbind call throw instead of clearing the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titlebarView = null;
		target.noDataLin = null;
		target.refreshLayout = null;
		target.recycler = null;
		target.btn_add = null;

		viewBtnAdd.setOnClickListener(null);
		viewBtnAdd = null;
	}
}
