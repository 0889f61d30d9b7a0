/*
 * Presenter with no members of its own; all of its behaviour comes from BasePresenter.
 */
package app.presenter;

import mvp.BasePresenter;

public class ConsolidatedListPresenter extends BasePresenter {
}
