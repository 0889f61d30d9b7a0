package view;

import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;

/**
 * Card manage page. Implemented by the screen; its presenter calls these methods.
 */
public interface MerchantsView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    void showBaseData(BaseModel model);

    void showBaseInfo(BaseModel model);

    void showBaseResult(BaseModel model);

    void showMerchants(MerchantsBean bean);
}
