package app.listener;

import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;

import app.util.KeyboardVisibilityHelper;

/**
 * Takes focus off MagneticActivity's card number when the soft keyboard hides, so the focus
 * listener runs the bank lookup. Keyboard shown does nothing.
 */
public class KeyboardVisibilityListener implements KeyboardVisibilityHelper.FocusCallback {
    public final MagneticActivity activity;

    public KeyboardVisibilityListener(MagneticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        activity.edt_bankcard.clearFocus();
    }
}
