package view;

import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.login.GSmsCodeModel;

/**
 * Forgotten password screen. Implemented by the screen; its presenter calls these methods.
 */
public interface SmsCodeView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showResponse(ResponseData response);

    void showSmsCode(GSmsCodeModel model, boolean fromLogin);
}
