package view;

/**
 * Screen that shows a progress text. Implemented by the screen; its presenter calls these methods.
 */
public interface ProgressView {

    void showProgressText(String text);
}
