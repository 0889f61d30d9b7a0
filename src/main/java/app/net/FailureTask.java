/*
 * Captures the arguments of one failure so CallbackWrapper can post the onFailed call as a
 * Runnable.
 */
package app.net;

import java.io.IOException;

class FailureTask implements Runnable {

    private final CallbackWrapper wrapper;
    private final NetworkRequest request;
    private final NetworkRequest.ErrorType errorType;
    private final int code;
    private final String message;
    private final IOException exception;

    public FailureTask(CallbackWrapper wrapper, NetworkRequest request, NetworkRequest.ErrorType errorType, int code, String message, IOException exception) {
        this.wrapper = wrapper;
        this.request = request;
        this.errorType = errorType;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }


    /**
     * run() replays the stored arguments unchanged on the wrapper's raw callback, which is why the
     * unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        wrapper.callback.onFailed(request, errorType, code, message, exception);
    }

}
