/*
 * Bundles a recorder and a task callback as a Boolean callback for the async executors; no
 * behaviour of its own is defined here.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import async.AsyncExecutors;
import encoder.TaskCallback;

public final class EncodeResultCallback implements AsyncExecutors.Callback<Boolean> {
    public final WbVideoAudioRecorder recorder;
    public final TaskCallback callback;

    public EncodeResultCallback(WbVideoAudioRecorder recorder, TaskCallback callback) {
        this.recorder = recorder;
        this.callback = callback;
    }
}
