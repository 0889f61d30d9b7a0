/*
 * Runs a Callable on whatever thread executes this Runnable, then posts the result to the main
 * thread and hands it to a recording callback. A true result marks the recorder as recording
 * video, and a false result reports a record error through the stop callback. Exceptions from the
 * task or from the callback handling are printed and not rethrown.
 */
package async;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio.EncodeResultCallback;

import java.util.concurrent.Callable;

import torvania.VideoStopCallback;

public final class TaskRunner implements Runnable {
    public final Callable task;
    public final AsyncExecutors.Callback callback;

    @Override
    public final void run() {
        Object result;
        try {
            result = this.task.call();
        } catch (Exception e) {
            e.printStackTrace();
            // A task that throws is treated as having produced null.
            result = null;
        }
        final Object finalResult = result;
        // The result is delivered on the main looper, so recorder and fragment state are touched
        // from the UI thread.
        AsyncExecutors.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (TaskRunner.this.callback != null) {
                    try {
                        Object value = finalResult;
                        EncodeResultCallback resultCallback = (EncodeResultCallback) TaskRunner.this.callback;
                        if ((Boolean) value) {
                            resultCallback.recorder.isRecordingVideo = true;
                        } else {
                            // 失败时通知停止
                            VideoStopCallback stopCallback = (VideoStopCallback) resultCallback.callback;
                            stopCallback.willFragment.reportRecordError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public TaskRunner(Callable callable, AsyncExecutors.Callback callback2) {
        this.task = callable;
        this.callback = callback2;
    }
}
