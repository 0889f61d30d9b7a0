package upload;

import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.mine.GVerson;

/**
 * The "mine" page of the QB home: balance, merchant info, version and head image upload. Implemented by the screen; its presenter calls these methods.
 */
public interface UploadView {

    /** A request failed; msg is the error text. */
    void onError(String msg);

    /** A request succeeded; code tells which request, json is the answer serialized with fastjson. */
    void showResult(int code, String json);

    void hideLoading();

    /** Shows the loading dialog with the given text. */
    android.app.Dialog showLoading(String msg);

    void onModifySuccess();

    void setRefreshing(Boolean refreshing);

    void showBalance(GBalance balance);

    void showBalanceInfo(String json);

    void showMerchantInfo(String json);

    void showUploadResult(GUploadModel model);

    void showVersion(GVerson version);

    void showVersionError(String msg);
}
