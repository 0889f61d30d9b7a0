package app.net;

import java.io.IOException;

/**
 * A request of the face SDK's HTTP client (BaseRequest and its kinds): it can be cancelled, and
 * its outcome reaches a {@link RequestCallback}: onStart, then onSuccess or onFailed, then
 * onFinish.
 */
public interface NetworkRequest {

    /** Why a request failed. */
    enum ErrorType {
        /** Before or after the exchange, on this side (building the request, reading the answer). */
        LOCAL,
        /** The connection failed. */
        NETWORK,
        /** The server answered with an HTTP error status. */
        HTTP,
        /** The server answered, but its answer reports an error. */
        SERVER
    }

    /** The outcome of a request, for the code that sent it. */
    interface RequestCallback<T> {
        void onStart(NetworkRequest request);

        void onSuccess(NetworkRequest request, T result);

        void onFailed(NetworkRequest request, ErrorType errorType, int code, String message, IOException exception);

        void onFinish();
    }

    /** A {@link RequestCallback}, under the name some senders use. */
    interface Callback<T> extends RequestCallback<T> {
    }

    /** The outcome as the client reports it internally, before it is passed on to the callback. */
    interface Listener<T> {
        void onStart(NetworkRequest request);

        void onSuccess(NetworkRequest request, T result);

        void onFailed(NetworkRequest request, ErrorType errorType, int code, String message, IOException exception);

        void onFinish();
    }

    void cancel();
}
