package app.presenter;

import base.BasePresenter;

/**
 * Adds nothing to BasePresenter; GatedResultObserver and ClaimObserver read its view.
 */
public class CodePresenter extends BasePresenter {
}
