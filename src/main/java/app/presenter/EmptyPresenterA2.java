package app.presenter;

import app.base.BasePresenter;

/**
 * Extends raw BasePresenter with no view type and adds no members.
 */
public class EmptyPresenterA2 extends BasePresenter {

}
