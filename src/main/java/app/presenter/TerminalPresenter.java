/*
 * Empty BasePresenter subclass that adds no members or behaviour of its own.
 */
package app.presenter;

import mvp.BasePresenter;

public class TerminalPresenter extends BasePresenter {
}
