package contract;

import android.content.Intent;

/**
 * Handles the result of the liveness capture and releases its upload when the page goes away.
 */
public interface ILiveAuthPresenter {

    void onActivityResult(int resultCode, Intent data);

    void onDestroy();
}
