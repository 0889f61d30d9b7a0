/*
 * Detection start callback: a successful start is logged under the fragment's tag, and onError
 * returns without acting.
 */
package app.evretro;

import app.util.Logger;

import session.DetectManager;

public class StartCallback implements DetectManager.Callback {

    public StartCallback(SybeRoFragment fragment) {
    }

    @Override
    public void onSuccess() {
        Logger.info(SybeRoFragment.TAG, "start success!");
    }

    @Override
    public void onError(int errorCode, String errorMsg, String originMsg) {
    }
}
