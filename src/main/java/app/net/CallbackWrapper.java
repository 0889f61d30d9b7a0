/*
 * Routes each listener event to the user callback, either directly on the calling thread or
 * wrapped in a task passed to AreaSelectListener.post. The flags come from enqueue(): a method
 * without MethodAnnotation is posted, and an annotated one is called directly. succeeded records
 * whether onSuccess or onFailed ran last, so that onFinish can check its threading against it.
 */
package app.net;

import java.io.IOException;

/**
 * 回调包装
 */
public class CallbackWrapper implements NetworkRequest.Listener {
    /**
     * Relies on CallbackAdapter calling onSuccess or onFailed before onFinish.
     */
    public boolean succeeded;//true代表成功，false代表失败

    //================存放回调==================
    public final NetworkRequest.RequestCallback callback;
    public final boolean finishNotAnnotated;//true代表onFinish没有注解
    public final boolean successNotAnnotated;//true代表onSuccess没有注解
    public final boolean failedNotAnnotated;//true代表onFailed没有注解


    @SuppressWarnings("unchecked")
    public CallbackWrapper(final BaseRequest request, final NetworkRequest.RequestCallback callback
            , boolean finishNotAnnotated, boolean successNotAnnotated, boolean failedNotAnnotated) {
        this.callback = callback;
        this.finishNotAnnotated = finishNotAnnotated;
        this.successNotAnnotated = successNotAnnotated;
        this.failedNotAnnotated = failedNotAnnotated;
        succeeded = false;
    }

    @Override
    public void onFinish() {
        if (finishNotAnnotated) {
            FinishTask finishTask = new FinishTask(this);
            AreaSelectListener.post(finishTask);
        } else {
            // An annotated onFinish runs directly, so it throws when the matching result callback
            // was posted. Example: succeeded is true with successNotAnnotated true.
            if (succeeded && successNotAnnotated || !succeeded && failedNotAnnotated) {
                throw new IllegalStateException("不支持onFinish()在非主线程执行,但onSuccess或onFailed在主线程执行");
            } else {
                callback.onFinish();
            }
        }
    }

    @Override
    public void onSuccess(final NetworkRequest request, final Object data) {
        // Set before dispatch so that a later onFinish sees the outcome even when onSuccess is
        // posted.
        succeeded = true;
        if (successNotAnnotated) {
            SuccessTask successTask = new SuccessTask(this, request, data);
            AreaSelectListener.post(successTask);
        } else {
            callback.onSuccess(request, data);
        }
    }

    @Override
    public void onFailed(final NetworkRequest request, final NetworkRequest.ErrorType errorType, final int responseCode, final String msg, final IOException exception) {
        succeeded = false;
        if (failedNotAnnotated) {
            FailureTask failureTask = new FailureTask(this, request, errorType, responseCode, msg, exception);
            AreaSelectListener.post(failureTask);
        } else {

            callback.onFailed(request, errorType, responseCode, msg, exception);
        }
    }

    /**
     * onStart is never posted; it always runs on the thread calling enqueue().
     */
    public void onStart(final NetworkRequest request) {
        callback.onStart(request);
    }

}
