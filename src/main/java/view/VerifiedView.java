package view;

import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;

/**
 * Real-name verification screens. Implemented by the screen; its presenter calls these methods.
 */
public interface VerifiedView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showDetailData(DataModel model);

    void showImageUpload(UploadImageBean bean, int type);

    void showMsg(String msg);

    void showOrderData(DataModel model);

    void showUrl(String url);

    void showVerified(VerifiedBean bean);
}
