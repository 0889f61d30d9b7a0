package app.presenter;

import mvp.BasePresenter;

/**
 * Extends raw BasePresenter with no view type and adds no members.
 */
public class EmptyPresenterA2 extends BasePresenter {

}
