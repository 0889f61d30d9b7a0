/*
 * Delivers activity results to the listener stored in callbacks under the same request code, then
 * drops that entry so each registration fires once. Codes with no listener are ignored.
 * setRetainInstance keeps the fragment, and with it the callbacks map, alive across configuration
 * changes, so pending listeners survive an activity recreation.
 */
package app.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * 回调fragement
 *
 */
public class ActivityResultFragment extends Fragment {
    /**
     * 结果回调
     */
    public SparseArray<OnActivityResultListener> callbacks = new SparseArray<>();

    /**
     * 跳转界面回调
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 携带数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entry is removed before the listener runs, so a listener that registers again under
        // the same code is not removed straight away.
        OnActivityResultListener listener = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }

    /**
     * Set retain instance
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
