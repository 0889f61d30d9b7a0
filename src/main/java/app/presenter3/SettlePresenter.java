package app.presenter3;

import mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter. The three CardListObserver classes, LoadingObserver
 * and the SettleObserverCode classes reach their view through it.
 */
public class SettlePresenter extends BasePresenter {
}
