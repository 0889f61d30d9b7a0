package view;

import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

/**
 * Agreement signing screen. Implemented by the screen; its presenter calls these methods.
 */
public interface UploadImageView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showInfo(DataModel model);

    void showUploadImage(UploadImageBean bean);

    void showUrl(String url);
}
