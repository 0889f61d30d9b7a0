/*
 * Receives each permission result emitted for a request and sorts it as granted, denied with a
 * rationale, or denied for good. It records that in PermissionHelper's static counters and list,
 * then lets handleResult decide whether all answers are in. It holds the activity, the expected
 * count and the callback given when the subscription was made.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionCallback;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class PermissionObserver implements Consumer<Permission> {
    public final FragmentActivity activity;
    public final int requestCode;
    public final PermissionCallback callback;

    public PermissionObserver(FragmentActivity activity, int requestCode, PermissionCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void accept(Permission permission) {
        FragmentActivity activity = this.activity;
        int requestCode = this.requestCode;
        PermissionCallback callback = this.callback;
        // Every branch increments pendingCount before calling handleResult, so the last answer
        // triggers the summary whatever its kind.
        if (permission.granted) {//已允许

            PermissionHelper.pendingCount++;
            PermissionHelper.handleResult(activity, requestCode, callback);

        } else if (permission.shouldShowRequestPermissionRationale) {//被拒绝，仍可再次询问
            PermissionHelper.pendingCount++;

            PermissionHelper.rationaleCount =PermissionHelper.rationaleCount+1;
            PermissionHelper.handleResult(activity, requestCode, callback);
        } else {//被拒绝且不再询问

            PermissionHelper.pendingCount++;
            PermissionHelper.deniedPermissions.add(permission);
            PermissionHelper.handleResult(activity, requestCode, callback);

        }
    }

}
