package renvaria;

import com.google.android.material.snackbar.e_2;

public class DelayedSnackbarDismiss implements Runnable{

    public final e_2 snackbar;

    public DelayedSnackbarDismiss(e_2 snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        // Always passes the constant 3 to d. The event cannot be chosen per instance.
        snackbar.a.d(3);
    }
}
