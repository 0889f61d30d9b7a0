package app.presenter;

import mvp.BasePresenter;

/**
 * Declares no members; all behaviour is inherited from BasePresenter. LoadingGatedObserver reaches
 * its view through it.
 */
public class MessageCenterPresenter extends BasePresenter {
}
