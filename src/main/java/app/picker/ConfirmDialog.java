/*
 * Builds a confirmation popup, 80% of the screen width, with a message, an OK button and an
 * optional cancel button. The first constructor hides the divider and keeps the layout's cancel
 * text; the second sets the text of both buttons. Each button reports to the optional listener and
 * then always dismisses the dialog.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.UriUtils;
import com.obvetor.linkage.merchants.R;

public class ConfirmDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView contentView;
    public Button cancelButton, okButton;
    public View lineView;
    public OnConfirmActionListener listener;
    public boolean hideCancel;

    /**
     * cancelable controls both back-key and outside-touch dismissal.
     */
    public ConfirmDialog(Context context, String content, boolean cancelable, boolean hideCancel, String ok) {
        this.hideCancel = hideCancel;
        dialog = new Dialog(context, R.style.DialogBgTran);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);


        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm_distribution);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a screen width of 1080 gives (int)(0.8f * 1080) = 864; the cast truncates any
        // fraction.
        lp.width = (int) (0.8f * UriUtils.getScreenWidth(context));
        window.setAttributes(lp);
        lineView = window.findViewById(R.id.line);
        contentView = window.findViewById(R.id.tv_content);
        cancelButton = window.findViewById(R.id.btn_cancel);
        okButton = window.findViewById(R.id.btn_ok);
        okButton.setText(ok);
        // Only this constructor hides the divider; the six-argument one leaves it as the layout
        // sets it.
        lineView.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // With hideCancel set and cancelable false, OK is the only way to close the dialog.
        if (this.hideCancel) {
            cancelButton.setVisibility(View.GONE);
        }
        contentView.setText(content);
    }

    public ConfirmDialog(Context context, String content, boolean cancelable, boolean hideCancel, String cancel, String ok) {
        this.hideCancel = hideCancel;
        dialog = new Dialog(context, R.style.DialogBgTran);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);


        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm_distribution);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.8f * UriUtils.getScreenWidth(context));
        window.setAttributes(lp);
        lineView = window.findViewById(R.id.line);
        contentView = window.findViewById(R.id.tv_content);
        cancelButton = window.findViewById(R.id.btn_cancel);
        cancelButton.setText(cancel);
        okButton = window.findViewById(R.id.btn_ok);
        okButton.setText(ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        if (this.hideCancel) {
            cancelButton.setVisibility(View.GONE);
        }
        contentView.setText(content);
    }

    /**
     * Fake bold is set on the view's paint, so it applies to the whole message rather than a span.
     */
    public void boldContent() {
        if (contentView != null) {
            contentView.getPaint().setFakeBoldText(true);
        }
    }

    public void setContentGravity(int gravity) {
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                if (listener != null) {
                    listener.onCancel(v);
                }
                // Dismissal does not depend on a listener being set.
                dialog.dismiss();
            }
            break;
            case R.id.btn_ok: {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dialog.dismiss();
            }
            break;
        }
    }

    public void setOnBtnOnClickListener(OnConfirmActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the clicked button view and runs before the dialog is dismissed.
     */
    public interface OnConfirmActionListener {
        void onCancel(View v);

        void onConfirm(View v);
    }


}
