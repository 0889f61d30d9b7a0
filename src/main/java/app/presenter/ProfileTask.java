package app.presenter;

import base.BasePresenter;

/**
 * Presenter with no members of its own; all behaviour comes from BasePresenter.
 */
public class ProfileTask extends BasePresenter {
}
