/*
 * Declares a presenter with no members beyond those BasePresenter provides.
 */
package app.presenter;

import mvp.BasePresenter;

public class LogoutPresenter extends BasePresenter {
}
