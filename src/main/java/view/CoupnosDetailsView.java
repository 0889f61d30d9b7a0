package view;

import com.obvetor.changshua.merchants.model.coupnos.GCoupnosDetailsModel;

/**
 * Coupon details screen. Implemented by the screen; its presenter calls these methods.
 */
public interface CoupnosDetailsView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    void showCoupnosDetails(GCoupnosDetailsModel model);

    void showCoupnosTip(String msg);
}
