/*
 * Supplies empty onStart and onFinish defaults, so subclasses implement only the result callbacks.
 */
package app.net;

public abstract class AbstractCallback<T> implements NetworkRequest.RequestCallback<T> {
    @Override
    public void onStart(NetworkRequest request) {
    }

    @Override
    public void onFinish() {
    }
}
