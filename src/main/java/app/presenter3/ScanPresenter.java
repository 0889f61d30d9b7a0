/*
 * Adds no members to BasePresenter; several observers in this package take it only to reach
 * getView().
 */
package app.presenter3;

import mvp.BasePresenter;

public class ScanPresenter extends BasePresenter {

}
