package view;

import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Feedback screen: uploads an image and submits the feedback. Implemented by the screen; its presenter calls these methods.
 */
public interface UploadView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** The upload failed. */
    void showHint(String msg);

    void showResponse(ResponseData response);

    /** The submit failed. */
    void showTip(String msg);

    void showUpload(GUploadModel model);
}
