/*
 * Statics shared by the liveness code: the init flag written by LivenessInitCallback, a
 * main-looper handler, the chosen liveness types and a sound switch that starts on.
 */
package app.liveness;

import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public final class LivenessState {
    public static boolean initialized;
    public static final LivenessState instance = null;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    public static boolean soundEnabled = true;
}
