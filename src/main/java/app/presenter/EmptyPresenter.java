package app.presenter;

import mvp.BasePresenter;

/**
 * No members of its own; ConditionalResultObserver, AgreementObserver, WalletObserver and
 * TermsObserver use it as their presenter.
 */
public class EmptyPresenter extends BasePresenter {
}
