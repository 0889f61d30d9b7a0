package app.presenter;

import mvp.BasePresenter;

/**
 * No members of its own; ConditionalResultObserver, AgreementObserver, WalletObserver,
 * TermsObserver, UnFreezeObserver and ReceiveFundsObserver use it as their presenter.
 */
public class EmptyPresenter extends BasePresenter {
}
