package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing (the visible part of
 * the window shrinks by more than a quarter of the screen while it is open) and tells the
 * {@link FocusCallback} each time the state changes.
 */
public class KeyboardVisibilityHelper {

    /** Told when the soft keyboard opens and when it closes. */
    public interface FocusCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private final View rootView;
    private FocusCallback callback;
    private boolean keyboardVisible;

    public KeyboardVisibilityHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        });
    }

    public void setKeyboardVisibilityListener(FocusCallback callback) {
        this.callback = callback;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    private void check() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        boolean visibleNow = screenHeight - visible.height() > screenHeight / 4;
        if (visibleNow == keyboardVisible) {
            return;
        }
        keyboardVisible = visibleNow;
        if (callback != null) {
            if (visibleNow) {
                callback.onKeyboardShown();
            } else {
                callback.onKeyboardHidden();
            }
        }
    }
}
