package view;

import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;

/**
 * Withdrawal history screen. Implemented by the screen; its presenter calls these methods.
 */
public interface WithdrawalView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed. */
    void showError(String msg);

    void showWithdrawal(GWithDrawalModel model);
}
