package contract;

/**
 * The liveness capture page as its presenter sees it.
 */
public interface ILiveAuthView {

    void setPresenter(ILiveAuthPresenter presenter);

    void requestPermissions();

    void showLoading();

    void hideLoading();

    void closePage();
}
