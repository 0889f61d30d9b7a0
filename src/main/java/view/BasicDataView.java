package view;

import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;

/**
 * Real-name information screen. Implemented by the screen; its presenter calls these methods.
 */
public interface BasicDataView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showBasicData(BasicDataBean bean);

    /** A request failed. */
    void showError(String msg);
}
