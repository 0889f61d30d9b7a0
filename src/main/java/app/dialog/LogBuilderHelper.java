/*
 * Appends a message to the caller's builder in place and logs the builder's whole contents at
 * debug level.
 */
package app.dialog;

import app.util.Logger;

public final class LogBuilderHelper {

    public static void appendAndLog(StringBuilder sb, String msg) {
        sb.append(msg);
        Logger.logDebug(sb.toString());
    }
}
