package network;

/**
 * Joins a base URL and a path: the base is expected to end with "/" and the path to start
 * without one.
 */
public final class UrlBuilder {

    public static String join(String base, String path) {
        return base + path;
    }
}
