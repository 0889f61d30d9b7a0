/*
 * Holds the logout activity so an instance can be handed to a LogoutDialog as its LogoutCallback;
 * it overrides no callback methods.
 */
package app.dialog.action;

import com.obvetor.changshua.merchants.ui.activity.mine.LogoutActivity;

import app.picker.LogoutDialog;

public class LogoutActivityCallback implements LogoutDialog.LogoutCallback {
    public final LogoutActivity activity;

    public LogoutActivityCallback(LogoutActivity activity) {
        this.activity = activity;
    }
}
