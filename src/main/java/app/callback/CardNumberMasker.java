package app.callback;

/**
 * Joins three pieces of text into one, as the masked card numbers ("6222" + "**** ****" +
 * "2222") and the error and tip texts are built.
 */
public final class CardNumberMasker {

    private CardNumberMasker() {
    }

    public static String join(Object first, Object middle, Object last) {
        return String.valueOf(first) + middle + last;
    }

    /** Same as {@link #join(Object, Object, Object)}. */
    public static String concat(Object first, Object middle, Object last) {
        return join(first, middle, last);
    }

    /** Same as {@link #join(Object, Object, Object)}. */
    public static String format(Object first, Object middle, Object last) {
        return join(first, middle, last);
    }

    /** Same as {@link #join(Object, Object, Object)}. */
    public static String mask(Object first, Object middle, Object last) {
        return join(first, middle, last);
    }
}
