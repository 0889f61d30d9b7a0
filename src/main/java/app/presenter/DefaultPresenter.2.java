package app.presenter;

import base.BasePresenter;

/**
 * Adds nothing to BasePresenter; LoadingGatedObserver reaches its view through it.
 */
public class DefaultPresenter extends BasePresenter {
}
