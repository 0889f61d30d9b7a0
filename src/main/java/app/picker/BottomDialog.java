/*
 * Builds a full-width dialog that sits at the bottom of the screen with camera, photo album and
 * cancel choices, and passes taps to a listener the caller supplies. The constructor inflates the
 * layout and makes this object the click handler for all three views, so onClick is the one place
 * where taps are dispatched. The listener field is set through setOnBtnOnClickListener. When a
 * listener is set, camera and album taps go to it and then close the dialog. Cancel closes the
 * dialog directly. Callers show the dialog through the public dialog field.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.linkage.merchants.R;

/**
 * 底部弹出
 *
 */
public class BottomDialog implements View.OnClickListener {

    /**
     * 主窗口
     */
    public Dialog dialog;
    /**
     * 拍照
     */
    public TextView cameraView;
    /**
     * 相册
     */
    public TextView photoAlbumView;
    /**
     * 取消
     */
    public TextView cancelView;

    /**
     * Both flags are true, so the back key and a tap outside the dialog each close it.
     */
    public BottomDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogBgTran);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bottom);
        // The attributes are read, changed and written back with setAttributes. MATCH_PARENT width
        // with BOTTOM gravity makes the sheet span the screen and sit at its bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;//显示在底部
        window.setAttributes(params);
        // The views are looked up through the window, so these lookups must come after
        // setContentView. Otherwise findViewById has no layout to search and the listener calls
        // below would fail on null.
        cameraView = (TextView) window.findViewById(R.id.camera);
        photoAlbumView = (TextView) window.findViewById(R.id.photoAlbum);
        cancelView = (TextView) window.findViewById(R.id.cancel);
        cameraView.setOnClickListener(this);
        photoAlbumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and any id not listed has no effect.
        switch (v.getId()) {
            case R.id.camera: //拍照
                // The dialog is dismissed only after the listener has run, and only when a
                // listener is set.
                if (listener != null) {
                    listener.onCameraClick(v);
                    dialog.dismiss();
                }
                break;
            case R.id.photoAlbum: //相册
                if (listener != null) {
                    listener.onPhotoAlbumClick(v);
                    dialog.dismiss();
                }
                break;
            case R.id.cancel: //取消
                dialog.dismiss();
                break;
        }
    }

    /**
     * 定义事件
     */
    public interface BottomDialogListener {

        void onCameraClick(View view); //拍照

        void onPhotoAlbumClick(View view); //相册
    }

    /**
     * 提问监听器
     */
    public BottomDialogListener listener;

    /**
     * 设置提问监听器
     */
    public void setOnBtnOnClickListener(BottomDialogListener l) {
        this.listener = l;
    }

}
