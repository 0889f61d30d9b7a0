package app.exception;

/**
 * The server's reply carried no data to decrypt.
 */
public class NoDataException extends Exception {

    public NoDataException() {
        super("no data");
    }
}
