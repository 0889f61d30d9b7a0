package view;

import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.mine.GVerson;

/**
 * The "mine" page. Implemented by the screen; its presenter calls these methods.
 */
public interface MineView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void finishRefresh();

    void showBalance(GBalance balance);

    void showFlag(Boolean refreshing);

    void showHint(String msg);

    void showLabel(String msg);

    void showSubtitle(String msg);

    void showText(String json);

    void showTitle(String msg);

    void showUpload(GUploadModel model);

    void showUserInfo(GUserInfo userInfo);

    void showVersion(GVerson version);
}
