/*
 * An empty presenter type that the wallet observers hold so they can reach the view through
 * getView().
 */
package app.wallet;

import mvp.BasePresenter;

public class WalletPresenter extends BasePresenter {
}
