/*
 * Stand-in for BasePickerView (com.bigkoo.pickerview.view, Android-PickerView), which no registry
 * serves here. Written from the app's callers: the frame every picker is shown in. With isDialog it
 * is a Dialog whose content container sits at the bottom; otherwise it is laid over the decor view
 * (the activity's window by default) with a dimmed background that, when cancelable, closes the
 * picker on a tap outside the content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** The picker's own content (title bar and wheels, or the custom layout). */
    protected ViewGroup contentContainer;
    /** Full-screen overlay (not dialog mode) or the dialog's root view. */
    private ViewGroup rootView;
    private ViewGroup decorView;
    private Dialog mDialog;
    private boolean showing;
    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected int dp(float value) {
        return (int) (0.5f + value * context.getResources().getDisplayMetrics().density);
    }

    protected void initViews() {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(mPickerOptions.bgColorWheel);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
        contentContainer = content;
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            mDialog.setContentView(root);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
            mDialog.setOnDismissListener(d -> showing = false);
        } else {
            decorView = mPickerOptions.decorView;
            // With no decor view given and no Activity anywhere in the context chain, decorView
            // stays null and show() then does nothing; the library instead casts the context
            // straight to Activity, which fails for any other context.
            if (decorView == null) {
                Activity activity = findActivity(context);
                if (activity != null) {
                    decorView = (ViewGroup) activity.getWindow().getDecorView();
                }
            }
            root.setBackgroundColor(mPickerOptions.outSideColor);
            root.setClickable(true);
            root.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            root.setFocusableInTouchMode(true);
            root.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The bar above the wheels: cancel, title, optional extra button, submit. */
    protected View createTitleBar(View.OnClickListener cancel, View.OnClickListener submit, TextView extra) {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        int pad = dp(12);
        TextView btnCancel = new TextView(context);
        btnCancel.setText(mPickerOptions.textContentCancel != null ? mPickerOptions.textContentCancel : "取消");
        btnCancel.setTextColor(mPickerOptions.textColorCancel);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        btnCancel.setPadding(pad, pad, pad, pad);
        btnCancel.setOnClickListener(cancel);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        lpCancel.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(btnCancel, lpCancel);

        TextView btnSubmit = new TextView(context);
        btnSubmit.setId(View.generateViewId());
        btnSubmit.setText(mPickerOptions.textContentConfirm != null ? mPickerOptions.textContentConfirm : "确定");
        btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        btnSubmit.setPadding(pad, pad, pad, pad);
        btnSubmit.setOnClickListener(submit);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_END);
        lpSubmit.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(btnSubmit, lpSubmit);

        if (extra != null) {
            extra.setTextColor(mPickerOptions.textColorConfirm);
            extra.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
            extra.setPadding(pad, pad, pad, pad);
            RelativeLayout.LayoutParams lpExtra = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpExtra.addRule(RelativeLayout.START_OF, btnSubmit.getId());
            lpExtra.addRule(RelativeLayout.CENTER_VERTICAL);
            bar.addView(extra, lpExtra);
        }

        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle != null ? mPickerOptions.textContentTitle : "");
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);
        return bar;
    }

    /**
     * Shows the picker at once with no animation, unlike the library, which plays an in-animation
     * when the overlay is attached.
     */
    public void show() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.show();
                showing = true;
            }
            return;
        }
        if (isShowing() || decorView == null) {
            return;
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
        showing = true;
    }

    public boolean isShowing() {
        // In dialog mode this reports the dialog's own state, whereas the library's isShowing
        // returns false for a dialog picker.
        if (isDialog()) {
            return mDialog != null && mDialog.isShowing();
        }
        return showing && rootView.getParent() != null;
    }

    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            showing = false;
            return;
        }
        // The overlay is removed at once and no dismiss listener is told; the library plays its
        // out-animation first and removes the view only when that ends.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    public boolean isDialog() {
        return mPickerOptions != null && mPickerOptions.isDialog;
    }

    /** The dialog in dialog mode; null otherwise. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The container of the picker's content; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
