/*
 * Declares a presenter with no members of its own; UpgradeCodeObserver, UpgradeQueryObserver and
 * UpgradeStatusObserver reach its view through it.
 */
package app.presenter3;

import mvp.BasePresenter;

public class UpgradeStatusPresenter extends BasePresenter {
}
