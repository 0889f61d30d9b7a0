/*
 * Declares no members, so every behaviour comes from BasePresenter.
 */
package app.presenter;

import mvp.BasePresenter;

public class BasicPresenter extends BasePresenter {
}
