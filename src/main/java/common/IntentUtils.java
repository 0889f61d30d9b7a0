package common;

/**
 * Hands the captured liveness image from the capture activity to the presenter; a Base64 image is
 * too large for an Intent extra, so it is kept here instead.
 */
public final class IntentUtils {

    private static final IntentUtils INSTANCE = new IntentUtils();

    /**
     * Base64 of the best frame of the last capture, or null/empty when none was taken.
     */
    public String imageBase64;

    public static IntentUtils getInstance() {
        return INSTANCE;
    }
}
