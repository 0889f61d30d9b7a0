package json;

import java.io.IOException;

/**
 * Thrown when a JSON text cannot be turned into the requested type.
 */
public class JsonParseException extends IOException {

    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
