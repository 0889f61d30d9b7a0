/*
 * Stand-in for UPushRegisterCallback (com.umeng.message.api, Umeng push SDK), a plain stand-in for
 * an outside service's SDK, written from the app's callers: told the device token when push
 * registration succeeds, or an error code and description when it fails.
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
