/*
 * Runnable that CallbackWrapper posts to run the user callback's onFinish later.
 */
package app.net;

class FinishTask implements Runnable {

    private final CallbackWrapper wrapper;

    public FinishTask(CallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.callback.onFinish();
    }

}
