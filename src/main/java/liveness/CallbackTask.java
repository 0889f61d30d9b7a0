/*
 * A Runnable that calls a Callable on whatever thread runs it and posts the result to the owning
 * Threads' main handler. There the callback is cast to ByteResultCallback and the result to byte[]
 * before the listener's onData is called. A failed cast or any exception from the listener is
 * printed and ignored.
 */
package liveness;

import java.util.concurrent.Callable;

import util.ByteResultCallback;

public class CallbackTask implements Runnable {
    public final Callable callable;
    public final Threads.ResultCallback callback;

    public final Threads owner;

    public CallbackTask(Threads owner, Callable callable, Threads.ResultCallback callback) {
        this.owner = owner;
        this.callable = callable;
        this.callback = callback;
    }

    public void run() {
        Object result = null;

        try {
            // On failure the result stays null, and casting null to byte[] succeeds, so onData
            // then receives null.
            result = this.callable.call();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final Object finalResult = result;
        this.owner.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                try {
                    ByteResultCallback resultCallback = (ByteResultCallback) callback;
                    byte[] data = (byte[]) finalResult;
                    resultCallback.listener.onData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
