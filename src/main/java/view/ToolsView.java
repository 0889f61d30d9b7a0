package view;

import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;

/**
 * Terminal / bound account screens. Implemented by the screen; its presenter calls these methods.
 */
public interface ToolsView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    void showBoundInfo(BoundBean boundBean);

    void showToolTip(String msg);

    void showTools(ToolsBean toolsBean);
}
