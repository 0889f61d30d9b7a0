package jobs.money;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.time.Duration;

/** Acting on a screen as a user: taps that come well apart, and the rows a list shows. */
public final class Ui {

    private Ui() {
    }

    /**
     * Taps the view as a user who has waited a moment: the app drops taps within a second of the
     * last and toasts within 1.5 s of the last. Its guards read the emulator clock (advanced here) or
     * the wall clock (their last times are cleared here, as if that time had passed).
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        try {
            clear(Class.forName("app.util.ClickDebounce"), null);
            clear(Class.forName("com.luck.picture.lib.tools.DoubleUtils"), null);
            set(Class.forName("com.luck.picture.lib.tools.ToastUtils").getDeclaredField("lastToastTime"), null, 0L);
            set(Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled"), null, true);
            View.OnClickListener listener = shadowOf(view).getOnClickListener();
            if (listener instanceof BaseActivity.SingleClickListener) {
                clear(BaseActivity.SingleClickListener.class, listener);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private static void clear(Class<?> type, Object owner) throws ReflectiveOperationException {
        set(type.getDeclaredField("lastClickTime"), owner, 0L);
    }

    private static void set(Field field, Object owner, Object value) throws ReflectiveOperationException {
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** The row view at position (the list laid out on a phone-sized area when needed), or null. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
