package app.presenter3;

import app.base.BasePresenter;

/**
 * Declares nothing; the scan observers use only its inherited getView().
 */
public class ScanPresenter extends BasePresenter {

}
