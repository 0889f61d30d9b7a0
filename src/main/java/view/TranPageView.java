package view;

import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;

/**
 * Earnings pages. Implemented by the screen; its presenter calls these methods.
 */
public interface TranPageView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    void showEmpty();

    void showTranPage(GTranPageModel model);

    void showUserInfo(GUserInfo userInfo);
}
