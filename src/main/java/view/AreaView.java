package view;

import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import java.util.List;

/**
 * Union pay report screens. Implemented by the screen; its presenter calls these methods.
 */
public interface AreaView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void showAreas(List<AreaBeanVO> areas);
}
