package app.presenter;

import base.BasePresenter;

/**
 * Declares no members; all behaviour is inherited from BasePresenter.
 */
public class DefaultPresenter extends BasePresenter {
}
