/*
 * Declares a presenter that adds no members to BasePresenter.
 */
package app.presenter3;

import mvp.BasePresenter;

public class BindCardPresenter extends BasePresenter {
}
