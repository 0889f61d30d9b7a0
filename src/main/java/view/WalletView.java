package view;

import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;

/**
 * Wallet screen. Implemented by the screen; its presenter calls these methods.
 */
public interface WalletView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed. */
    void showError(String msg);

    void showWallet(GWalletModel model);

    void showWalletDetails(GWalletDetailsListModel model);

    void showWalletInfo(WalletInfoNewDTO model);

    void showWalletTip(String msg);
}
