package app.presenter3;

import mvp.BasePresenter;

/**
 * Declares a presenter with no members of its own; QuotaObserver reaches its view through it.
 */
public class QuotaPresenter extends BasePresenter {
}
