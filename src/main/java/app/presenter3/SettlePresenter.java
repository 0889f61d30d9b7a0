package app.presenter3;

import mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter. CardListObserver, CardBinObserver,
 * IncreaseLimitObserver, LoadingObserver, FastAuthMagneticObserver and
 * FastAuthTransactionCardObserver reach their view through it.
 */
public class SettlePresenter extends BasePresenter {
}
