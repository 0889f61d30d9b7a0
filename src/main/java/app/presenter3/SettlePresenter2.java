package app.presenter3;

import mvp.BasePresenter;

/**
 * Adds nothing to BasePresenter. Its observers use it only through getView().
 */
public class SettlePresenter2 extends BasePresenter {
}
