package view;

import com.obvetor.changshua.merchants.model.pojo.BoundBean;

/**
 * Merchant / settlement screens. Implemented by the screen; its presenter calls these methods.
 */
public interface BoundActionView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void showBoundInfo(BoundBean boundBean);

    void showBoundTip(String msg);
}
