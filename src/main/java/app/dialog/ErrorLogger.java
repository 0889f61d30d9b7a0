/*
 * Prints the exception's stack trace, then logs str followed by extraMessage at debug level.
 */
package app.dialog;

import app.util.Logger;

public final class ErrorLogger {
    public static void ignored(Exception receiver, String str, Exception extraMessage) {
        receiver.printStackTrace();

        Logger.logDebug(str + extraMessage);
    }
}
