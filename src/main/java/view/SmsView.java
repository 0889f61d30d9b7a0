package view;

import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

/**
 * Register screen. Implemented by the screen; its presenter calls these methods.
 */
public interface SmsView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showSmsCode(GSmsCodeModel model, boolean showMessage);

    void showSmsSent();
}
