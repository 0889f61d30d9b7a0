/*
 * Unchecked exception that can carry an optional message but never a cause.
 */
package app.error;

public final class AppException extends RuntimeException {
    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }

    private static final long serialVersionUID = 8517344746016032542L;
}
