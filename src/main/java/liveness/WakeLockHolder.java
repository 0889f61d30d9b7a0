/*
 * Keeps the screen on with a bright-screen wake lock, released either by release2 or by a
 * main-thread task after timeoutMs. The lock lives in a static field, so all instances share it,
 * and acquire2 replaces whatever lock was stored there. ReleaseTask holds only a weak reference to
 * the lock that was present when the task was created.
 */
package liveness;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

public class WakeLockHolder {
    public static PowerManager.WakeLock wakeLock;

    public PowerManager powerManager;

    /**
     * Milliseconds before the scheduled release; the constructor always overwrites the 60000
     * default.
     */
    public int timeoutMs = 60000;

    public Handler handler = new Handler(Looper.getMainLooper());

    public WakeLockHolder(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void release2() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                // The field is cleared only when the lock was still held, so a lock already
                // released by ReleaseTask stays referenced.
                wakeLock = null;
            }
        }

        if (powerManager != null) {
            powerManager = null;
        }
    }

    public void acquire2(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "cameraFace");
            wakeLock.acquire();
            // The ReleaseTask constructor reads the static field, so it captures the lock acquired
            // just above.
            handler.postDelayed(new ReleaseTask(), timeoutMs);
        }
    }

    public static class ReleaseTask implements Runnable {
        public WeakReference<PowerManager.WakeLock> wakeLockRef;

        public ReleaseTask() {
            this.wakeLockRef = new WeakReference<>(wakeLock);
        }

        @Override
        public void run() {
            // this should run on UI handler thread
            if (wakeLockRef.get() == null) {
                return;
            }
            // Releasing a lock that is not held throws, hence the isHeld check, which also skips a
            // lock that release2 has already released.
            if (wakeLockRef.get().isHeld()) {
                wakeLockRef.get().release();
            }
        }
    }

}
