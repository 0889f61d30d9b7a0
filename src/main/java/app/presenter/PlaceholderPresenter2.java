package app.presenter;

/**
 * Declares no members; everything it has comes from mvp.BasePresenter.
 */
public class PlaceholderPresenter2 extends mvp.BasePresenter {


}
