package view;

import com.obvetor.changshua.merchants.model.GMagneticList;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import java.util.List;

/**
 * Magnetic card screens. Implemented by the screen; its presenter calls these methods.
 */
public interface MagneticView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed. */
    void showError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void showEmptyView();

    void showMagneticList(List<GMagneticList> list);

    void showTip(String msg);

    void showUploadImage(UploadImageBean bean);
}
