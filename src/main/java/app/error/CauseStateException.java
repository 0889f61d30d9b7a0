/*
 * IllegalStateException that only wraps a cause, taking its message from that cause.
 */
package app.error;

public final class CauseStateException extends IllegalStateException {

    public CauseStateException(final Throwable throwable) {
        super(throwable);
    }

    private static final long serialVersionUID = 1644750035281290266L;
}
