/*
 * One-method callback that receives a boolean result; CallbackDispatcher.accept feeds it.
 */
package app.callback;

public interface BooleanCallback {
    void onResult(boolean isClick);
}
