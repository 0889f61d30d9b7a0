/*
 * Holds a mutable enabled flag, false by default, and a count that starts at zero.
 */
package app.facedetect;

/**
 *<p>Title: CounterState.java </p>
 */
public class CounterState {
    public boolean enabled = false;
    public int count;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
