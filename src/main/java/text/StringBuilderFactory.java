package text;

/**
 * Starts a StringBuilder with a first piece of text; the callers chain their appends on it.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** Same as {@link #create(String)}. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
