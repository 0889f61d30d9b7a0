/*
 * Reads an ambient light sensor through a shared singleton and hands the light value to the static
 * state of YTAGReflectLiveCheckInterface. Events are ignored until a callback is set, and each
 * handled event increments the static counter f. Only while f exceeds 1 does the listener cancel
 * g, send the value together with e in a LiveStyleReq to i, clear both fields and unregister the
 * singleton's lightListener from its sensor manager.
 */
package liveness;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.LiveStyleReq;
import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.YTAGReflectLiveCheckJNIInterface;

public class LightLiveCheck {
    public SensorManager sensorManager;
    /**
     * Reset to false when the listener is unregistered, so the unregister step runs at most once
     * until it is set again.
     */
    public boolean listening = false;
    public LightCallback callback;
    public LightListener lightListener;

    public LightLiveCheck() {

    }

    /**
     * Holder idiom: the static instance is created the first time Holder is accessed.
     */
    public static class Holder {
        public static LightLiveCheck instance = new LightLiveCheck();
    }

    // interface
    public interface LightCallback {
    }

    // listener
    public class LightListener implements SensorEventListener {
        public float lightValue;

        public LightListener() {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // For a TYPE_LIGHT event, values[0] is the ambient illuminance in lux.
                lightValue = event.values[0];
                if (callback != null) {
                    // The callback must be a YTAGReflectLiveCheckInterface.a, because any other
                    // LightCallback makes this cast throw.
                    YTAGReflectLiveCheckInterface.a liveCheckCallback = (YTAGReflectLiveCheckInterface.a) LightLiveCheck.this.callback;
                    YTAGReflectLiveCheckInterface.f++;
                    int checkMode = YTAGReflectLiveCheckInterface.a;
                    YTAGReflectLiveCheckJNIInterface.nativeLog("YTAGReflectLiveCheckInterface", "[YTAGReflectLiveCheckInterface.getLiveCheckType.onGetValue] get value: " + lightValue + " mOnGetValueCount: " + YTAGReflectLiveCheckInterface.f);
                    if (YTAGReflectLiveCheckInterface.f > 1) {
                        YTAGReflectLiveCheckJNIInterface.nativeLog("YTAGReflectLiveCheckInterface", "[YTAGReflectLiveCheckInterface.getLiveCheckType.onGetValue] get value: " + lightValue);
                        if (YTAGReflectLiveCheckInterface.g != null) {
                            YTAGReflectLiveCheckInterface.g.cancel();
                            YTAGReflectLiveCheckInterface.g = null;
                        }
                        if (YTAGReflectLiveCheckInterface.i != null) {
                            YTAGReflectLiveCheckInterface.i.b(new LiveStyleReq(lightValue, YTAGReflectLiveCheckInterface.e));
                            // With i cleared, later events that reach this branch send nothing
                            // further.
                            YTAGReflectLiveCheckInterface.i = null;
                        }
                        LightLiveCheck light = LightLiveCheck.Holder.instance;
                        // State is read from Holder.instance rather than the enclosing instance,
                        // and listening is only reset when its sensor manager is non-null.
                        if (light.listening) {
                            if (light.sensorManager != null) {
                                light.listening = false;
                                SensorManager sensorManager = light.sensorManager;
                                sensorManager.unregisterListener(light.lightListener);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    }

}
