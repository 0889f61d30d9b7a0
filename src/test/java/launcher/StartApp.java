/*
 * Runs the launcher once against a local merchant server and reports whatever ends up on top.
 * start() sets the server URL property before building the activity, drains the main looper, then
 * takes as its root either the window of a dialog that is showing or the activity's window.
 * printText and the bitmap drawing both read that same root, and the server is stopped in the
 * finally block.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.other.SpalshActivity;

import java.io.File;
import java.io.FileOutputStream;

import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start under Robolectric (README, "Start"): runs the merchant server stand-in, points
 * the app at it, starts the launcher (SpalshActivity) inside App, prints the visible text of the
 * screen and writes a screenshot to target/screen.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MerchantServer server = MerchantServer.start(0);
        // Set before the activity is built, so the app finds the server's address from its first
        // screen on.
        System.setProperty("merchant.server.url", server.baseUrl());
        try {
            SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();
            // Runs the tasks posted to the main looper during setup, so anything the launcher
            // shows after a post, such as a dialog, exists before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that is showing covers the activity, so its window is the one read and
            // drawn; a dialog that was shown and then dismissed falls back to the activity.
            View root = dialog != null && dialog.isShowing()
                    ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            System.out.println("---- screen: " + activity.getClass().getSimpleName()
                    + (dialog != null && dialog.isShowing() ? " (dialog)" : "") + " ----");
            printText(root);
            // createBitmap throws on a width or height of zero, which a root that was never laid
            // out reports, so each side is at least 1 pixel: a 0 by 0 root gives a 1 by 1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Resolved against the working directory; the target folder has to exist there, or
            // FileOutputStream throws FileNotFoundException.
            File out = new File("target/screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("---- screenshot: " + out.getAbsolutePath() + " ----");
        } finally {
            // Runs even when building the screen or writing the file throws, so the server is
            // always stopped.
            server.stop();
        }
    }

    private static void printText(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole; buttons and edit fields are TextViews and print too, while empty text
        // prints nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
