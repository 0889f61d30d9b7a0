package view;

/**
 * Scan-code upload screen. Implemented by the screen; its presenter calls these methods.
 */
public interface ToastView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    /** A request failed; msg is the error text. */
    void onError(String msg);

    void showStatus(String json, int imageType);
}
