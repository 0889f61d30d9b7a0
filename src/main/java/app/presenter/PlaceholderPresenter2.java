package app.presenter;

/**
 * Declares no members; everything it has comes from base.BasePresenter.
 */
public class PlaceholderPresenter2 extends base.BasePresenter {


}
