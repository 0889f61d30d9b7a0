package view;

import com.obvetor.changshua.merchants.model.DataModel;

/**
 * Terminal screens. Implemented by the screen; its presenter calls these methods.
 */
public interface DataView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void showData(DataModel dataModel);

    void showInfo(String msg);

    void showTip(String msg);

    void showTitle(String msg);
}
