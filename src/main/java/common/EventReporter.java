package common;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Event log of the face and willingness verification: each step reports an event id, an optional
 * detail and optional properties, which are written to the Android log (tag "EventReporter")
 * together with the fields set for the whole session (setField).
 */
public final class EventReporter {

    private static final String TAG = "EventReporter";
    private static EventReporter instance;

    private final Map<String, String> fields = new LinkedHashMap<>();

    private EventReporter() {
    }

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /** A field written with every following event (e.g. the comparison type of the session). */
    public synchronized void setField(String key, Object value) {
        fields.put(key, String.valueOf(value));
    }

    /** Reports an event. */
    public void report(Context context, String eventId, String detail, Properties properties) {
        write(Log.INFO, eventId, detail, properties);
    }

    /** Reports an event that is expected and not a problem in itself (logged at debug level). */
    public void reportSilently(Context context, String eventId, String detail, Properties properties) {
        write(Log.DEBUG, eventId, detail, properties);
    }

    /** Same as {@link #report(Context, String, String, Properties)}. */
    public void trackEvent(Context context, String eventId, String detail, Properties properties) {
        write(Log.INFO, eventId, detail, properties);
    }

    private synchronized void write(int priority, String eventId, String detail, Properties properties) {
        StringBuilder line = new StringBuilder(String.valueOf(eventId));
        if (detail != null) {
            line.append(" detail=").append(detail);
        }
        if (properties != null && !properties.isEmpty()) {
            line.append(" props=").append(properties);
        }
        if (!fields.isEmpty()) {
            line.append(" fields=").append(fields);
        }
        Log.println(priority, TAG, line.toString());
    }
}
