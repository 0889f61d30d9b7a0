/*
 * Adds no members, so every call resolves to BasePresenter.
 */
package app.presenter;

import mvp.BasePresenter;

public class RzStandardPresenter extends BasePresenter {
}
