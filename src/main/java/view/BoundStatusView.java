package view;

import com.obvetor.changshua.merchants.model.pojo.BoundBean;

/**
 * Login screen. Implemented by the screen; its presenter calls these methods.
 */
public interface BoundStatusView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showBound(BoundBean boundBean);

    void showBoundTip(String msg);

    void showSuccess();
}
