package app.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders request parameters by name, so their values are signed in a fixed order.
 */
public class ParamComparator implements Comparator<Map.Entry<String, String>> {

    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
