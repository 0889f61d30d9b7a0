/*
 * Declares a presenter with no members beyond those inherited from BasePresenter.
 */
package app.presenter;

import mvp.BasePresenter;

public class TransactionCardPresenter extends BasePresenter {
}
