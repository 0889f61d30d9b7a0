/*
 * Holds a request and its converted data so CallbackWrapper can post onSuccess as a Runnable,
 * which passes both unchanged to the user callback.
 */
package app.net;

class SuccessTask implements Runnable {

    private final CallbackWrapper wrapper;
    private final NetworkRequest request;
    private final Object data;

    public SuccessTask(CallbackWrapper wrapper, NetworkRequest request, Object data) {
        this.wrapper = wrapper;
        this.request = request;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        wrapper.callback.onSuccess(request, data);
    }

}
