/*
 * IllegalStateException built only from a message string, with no cause.
 */
package app.error;

public final class MessageStateException extends IllegalStateException {

    public MessageStateException(final String s) {
        super(s);
    }

    private static final long serialVersionUID = 1644750035281290266L;
}
