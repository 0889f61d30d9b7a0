package app.presenter;

import mvp.BasePresenter;

/**
 * Raw BasePresenter subclass with no members; all behavior is inherited.
 */
public class EmptyPresenterB2 extends BasePresenter {

}
