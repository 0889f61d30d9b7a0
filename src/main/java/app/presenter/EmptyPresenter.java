package app.presenter;

import mvp.BasePresenter;

/**
 * No members of its own; ConditionalResultObserver uses it as its presenter.
 */
public class EmptyPresenter extends BasePresenter {
}
