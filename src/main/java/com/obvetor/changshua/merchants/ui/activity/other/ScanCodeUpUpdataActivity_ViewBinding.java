/*
 * Connects the activity's views and clicks by resource id. The constructor looks up each required
 * view, stores it in the activity's public fields, and sends clicks on the hint, the three photos
 * and btn_next to onViewClicked. Each clickable view is also kept in a field here so unbind can
 * later remove its listener. unbind may run only once; it clears the activity's fields and these
 * listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class ScanCodeUpUpdataActivity_ViewBinding implements Unbinder {
	public ScanCodeUpUpdataActivity target;

	public View hintView;
	public View cashierDeskView;
	public View doorPictureView;
	public View interiorPhotoView;
	public View nextButton;

	public ScanCodeUpUpdataActivity_ViewBinding(final ScanCodeUpUpdataActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description when the id is absent from the layout,
		// so a layout that drops one of these views breaks binding at once.
		view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onViewClicked'");
		target.hint = Utils.castView(view, R.id.hint, "field 'hint'", android.widget.ImageView.class);
		hintView = view;
		// DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs, and
		// onViewClicked adds its own ClickDebounce check.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cashierDesk, "field 'cashierDesk' and method 'onViewClicked'");
		target.cashierDesk = Utils.castView(view, R.id.cashierDesk, "field 'cashierDesk'", android.widget.ImageView.class);
		cashierDeskView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.doorPicture, "field 'doorPicture' and method 'onViewClicked'");
		target.doorPicture = Utils.castView(view, R.id.doorPicture, "field 'doorPicture'", android.widget.ImageView.class);
		doorPictureView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.interiorPhoto, "field 'interiorPhoto' and method 'onViewClicked'");
		target.interiorPhoto = Utils.castView(view, R.id.interiorPhoto, "field 'interiorPhoto'", android.widget.ImageView.class);
		interiorPhotoView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These views are bound only for field access and get no click listener.
		target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", android.widget.EditText.class);
		target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", android.widget.EditText.class);
		target.btn_nextLin = Utils.findRequiredViewAsType(source, R.id.btn_nextLin, "field 'btn_nextLin'", android.widget.LinearLayout.class);
		target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", android.widget.LinearLayout.class);
		target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", com.obvetor.changshua.merchants.widget.TitlebarView.class);
		// btn_next has no field in the activity; only its listener is attached, and the view is
		// kept here so unbind can remove it.
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
		nextButton = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ScanCodeUpUpdataActivity target = this.target;
		// A second unbind throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hint = null;
		target.cashierDesk = null;
		target.doorPicture = null;
		target.interiorPhoto = null;
		target.ed_name = null;
		target.edt_detailed_address = null;
		target.btn_nextLin = null;
		target.lin = null;
		target.titlebarView = null;

		// Removing the listeners stops these views from holding callbacks that reach the old
		// activity.
		hintView.setOnClickListener(null);
		hintView = null;
		cashierDeskView.setOnClickListener(null);
		cashierDeskView = null;
		doorPictureView.setOnClickListener(null);
		doorPictureView = null;
		interiorPhotoView.setOnClickListener(null);
		interiorPhotoView = null;
		nextButton.setOnClickListener(null);
		nextButton = null;
	}
}
