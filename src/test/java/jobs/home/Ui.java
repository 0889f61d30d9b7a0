package jobs.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** What the home job tests do on a screen: tap a view, read a text, find a view. */
public final class Ui {

    private Ui() {
    }

    /**
     * Taps the view as a user would, letting the main looper run before and after (ButterKnife's
     * click guard lets the next tap through only once its posted reset has run).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at that adapter position, scrolled into view as a user would (null when there is none). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the view with that id under root, or null when there is none. */
    public static String text(View root, int id) {
        View v = find(root, id);
        return v == null ? null : text(v);
    }

    /** The first view with that id under root (root included), or null. */
    public static View find(View root, int id) {
        if (root == null) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The first TextView under root showing exactly that text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest parent that reacts to a tap. */
    public static View tappable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
