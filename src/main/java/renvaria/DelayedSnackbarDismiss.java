package renvaria;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class DelayedSnackbarDismiss implements Runnable{

    public final BaseTransientBottomBar snackbar;

    public DelayedSnackbarDismiss(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        // Always passes the constant 3 to onViewHidden. The event cannot be chosen per instance.
        snackbar.onViewHidden(3);
    }
}
