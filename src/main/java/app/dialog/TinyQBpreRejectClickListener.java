/*
 * When clicked, opens the reject activity's date picker for one upload item, choosing the boolean
 * flag from a mode fixed at construction.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;

/**
 * 小微商户预入驻驳回页面中图片相关的日期选择点击监听器。
 * 根据模式决定以何种方式显示日期选择器。
 */
public final class TinyQBpreRejectClickListener implements View.OnClickListener {
    private final TinyQBpreRejectActivity activity;
    /**
     * The upload item is passed unchanged to every showDatePicker call.
     */
    private final UploadimgDTO uploadImg;
    private final int mode;

    public TinyQBpreRejectClickListener(TinyQBpreRejectActivity activity, UploadimgDTO uploadImg, int mode) {
        this.activity = activity;
        this.uploadImg = uploadImg;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 2 pass false. Mode 1 and every other value, including negatives, pass true,
        // so mode 3 gives true.
        switch (mode) {
            case 0:
                activity.showDatePicker(uploadImg, false);
                break;
            case 1:
                activity.showDatePicker(uploadImg, true);
                break;
            case 2:
                activity.showDatePicker(uploadImg, false);
                break;
            default:
                activity.showDatePicker(uploadImg, true);
                break;
        }
    }
}
