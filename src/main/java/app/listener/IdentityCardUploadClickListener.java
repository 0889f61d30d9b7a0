package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;

/**
 * 上传身份证点击
 */
public final class IdentityCardUploadClickListener implements  View.OnClickListener {

    /**
     * Mode decides the flag passed to showImageUpload. Modes 0 and 2 pass false; mode 1 and any
     * other value pass true.
     */
    public final int mode;
    public final IdentityCardActivity activity;
    public final UploadImageBean uploadImage;

    public IdentityCardUploadClickListener(IdentityCardActivity activity, UploadImageBean uploadImage, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.uploadImage = uploadImage;
    }

    @Override
    public final void onClick(View v) {
        // Every branch uses the same activity and image bean. Only the boolean differs, so
        // changing a mode value changes the upload flag.
        switch (mode) {
            case 0:
                IdentityCardActivity identityCard = activity;
                UploadImageBean imageBean = uploadImage;

                identityCard.showDatePicker(imageBean, false);
                break;
            case 1:
                IdentityCardActivity identityCard3 = activity;
                UploadImageBean imageBean3 = uploadImage;

                identityCard3.showDatePicker(imageBean3, true);
                break;
            case 2:
                IdentityCardActivity identityCard1 = activity;
                UploadImageBean imageBean1 = uploadImage;

                identityCard1.showDatePicker(imageBean1, false);
                break;
            default:
                IdentityCardActivity identityCard2 = activity;
                UploadImageBean imageBean2 = uploadImage;

                identityCard2.showDatePicker(imageBean2, true);
                break;
        }
    }
}
