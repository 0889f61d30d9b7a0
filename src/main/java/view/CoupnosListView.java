package view;

import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel2;

/**
 * Coupon list pages. Implemented by the screen; its presenter calls these methods.
 */
public interface CoupnosListView {

    /** Hides the loading dialog. */
    void hideLoading();

    void showCoupnos2(GCoupnosModel2 model);

    void showCoupnosList(GCoupnosModel model);

    void showCoupnosTip(String msg);
}
