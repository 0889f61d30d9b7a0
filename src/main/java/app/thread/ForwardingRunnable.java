/*
 * Delegates run to the wrapped runnable; a null runnable fails only when run is called.
 */
package app.thread;

public final class ForwardingRunnable implements Runnable
{
    public final Runnable runnable;
    public ForwardingRunnable(Runnable runnable)
    {
        this.runnable = runnable;
    }


    @Override
    public void run() {
        this.runnable.run();
    }
}
