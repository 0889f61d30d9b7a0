package view;

import android.view.View;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

/**
 * The home page. Implemented by the screen; its presenter calls these methods.
 */
public interface HomeView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void showBanner(BannerData bannerData);

    void showBound(BoundBean boundBean);

    /** No home data: show the empty state. */
    void showEmptyHome();

    /** Sets the refreshing state of the pull-to-refresh. */
    void showFlag(Boolean refreshing);

    void showHome(HomeBean homeBean);

    /** The version check failed. */
    void showHomeNotice(String msg);

    void showHomeText(String msg);

    void showLabel(String msg);

    void showMessage(MessageBean bean);

    void showMessageList(MessageBean bean);

    void showNotice(GNoticeModel notice);

    void showVersion(GVerson version);

    /** Writes the answer of a request into the given view. */
    void showViewText(View view, String json);
}
