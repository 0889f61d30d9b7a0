package app.presenter3;

import mvp.BasePresenter;

/**
 * Declares a presenter with no members of its own; BindCardObserver reaches its view through it.
 */
public class CardListPresenter extends BasePresenter {
}
