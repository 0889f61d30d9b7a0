/*
 * Stand-in for the SDK's tip dialog (com.tencent.cloud.huiyansdkface.facelight.ui.widget, Tencent
 * cloud face-verify SDK; its own build names it "a", with the button listener "a.a"), a plain
 * stand-in written from the tree's callers (listeners that implement OnButtonClickListener): a
 * dialog with a title, a message and two buttons; the first calls a() (confirm / exit), the second
 * b() (cancel / go on).
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

public class TipDialog {

    /** Told which button was tapped. */
    public interface OnButtonClickListener {
        void a();

        void b();
    }

    private final AlertDialog dialog;

    public TipDialog(Context context, String title, String message, String confirm, String cancel,
                     final OnButtonClickListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirm, (d, which) -> {
                    if (listener != null) {
                        listener.a();
                    }
                })
                .setNegativeButton(cancel, (d, which) -> {
                    if (listener != null) {
                        listener.b();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
