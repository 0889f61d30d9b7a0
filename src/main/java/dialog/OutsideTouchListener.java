/*
 * Forwards touches that land outside a dialog's content area to the dialog as outside events. The
 * inside rectangle is the offset taken from content at construction plus the current position and
 * size of the android.R.id.content view. Touches inside return false so normal handling continues,
 * while outside ones are copied and rewritten before Dialog.onTouchEvent sees them.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    final public Dialog dialog;
    final public int left, top, touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect content) {
        this.dialog = dialog;
        left = content.left;
        top = content.top;
        ViewConfiguration viewCfg = ViewConfiguration.get(dialog.getContext());
        // Window touch slop in pixels, used on pre-P devices to place the synthetic event beyond
        // the window edge.
        touchSlop = viewCfg.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View windowContent = v.findViewById(android.R.id.content);
        int l = left + windowContent.getLeft();
        int r = l + windowContent.getWidth();
        int t = top + windowContent.getTop();
        int b = t + windowContent.getHeight();
        RectF insideRect = new RectF(l, t, r, b);
        boolean isOutside = !insideRect.contains(event.getX(), event.getY());

        if (!isOutside) {
            return false;
        }
        // Works on a copy so that the event delivered to the view is left unchanged.
        MotionEvent mEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            mEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below Android P the copy becomes an ACTION_DOWN at (-slop-1, -slop-1), just past the
        // slop margin, replacing the ACTION_OUTSIDE set above; a slop of 16 puts it at (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mEvent.setAction(MotionEvent.ACTION_DOWN);
            int offset = -touchSlop - 1;
            mEvent.setLocation(offset, offset);
        }
        v.performClick();
        return dialog.onTouchEvent(mEvent);
    }

}
