package app.presenter;

import mvp.BasePresenter;

/**
 * Presenter with no members of its own; everything it does comes from BasePresenter.
 */
public class OrderTask extends BasePresenter {
}
