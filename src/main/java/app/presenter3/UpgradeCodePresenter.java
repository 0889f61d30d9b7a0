package app.presenter3;

import mvp.BasePresenter;

/**
 * Declares a presenter with no members of its own; CertificationObserver reaches its view through
 * it.
 */
public class UpgradeCodePresenter extends BasePresenter {
}
