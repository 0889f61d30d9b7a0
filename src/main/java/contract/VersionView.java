package contract;

import com.obvetor.changshua.merchants.model.mine.GVerson;

/**
 * A screen that checks for a newer app version; its presenter reports through these methods.
 */
public interface VersionView {

    /** Hides the loading shown by showToast. */
    void hideLoading();

    /** Shows the loading with the given text. */
    void showToast(String msg);

    /** The version check failed; msg is the error text. */
    void onVersionError(String msg);

    /** The latest published version. */
    void onVersionLoaded(GVerson version);
}
