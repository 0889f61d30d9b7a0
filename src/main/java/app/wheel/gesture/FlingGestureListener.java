/*
 * Turns a fling on a WheelView into inertial scrolling. It swaps any running scroll task for an
 * InertiaTimerTask fed the vertical velocity.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.timer.InertiaTimerTask;
import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public FlingGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.cancelFuture();
        // The task starts at once and repeats every 5 ms. Its future is kept on the view so the
        // next fling or cancelFuture can stop it.
        wheelView.mFuture = wheelView.mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(wheelView, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
        return true;
    }
}
