package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap that drops its eldest entry once it holds more than 100 entries.
 * It is not synchronized itself.
 */
public class LruMap extends LinkedHashMap<String, String> {

    public final TransactionCache owner;

    public LruMap(TransactionCache owner) {
        this.owner = owner;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
        // Returning true after each insert drops the eldest entry, so the map stays at 100
        // entries.
        return size() > 100;
    }
}
