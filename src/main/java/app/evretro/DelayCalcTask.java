/*
 * Moves the fragment reached through DetectCallback2 from light state 1 to delayed-detect state 2,
 * starts delayed detection and reports an event; from any other state it only logs a warning.
 */
package app.evretro;

import app.util.Logger;

import common.EventReporter;

public class DelayCalcTask implements Runnable {

    public final DetectCallback2 fragment;

    public DelayCalcTask(DetectCallback2 detectCallback2) {
        fragment = detectCallback2;
    }

    @Override
    public void run() {
        Logger.info(SybeRoFragment.TAG, "onDelayCalc");
        // 只有光线状态为 1 时才能切换到延迟检测状态 2
        if (fragment.fragment.lightState == 1) {
            fragment.fragment.setLightState(2);
            fragment.fragment.startDelayedDetect();
            EventReporter.getInstance().report(fragment.fragment.getActivity(), "facepage_reflect_delaycal", null, null);
        } else {
            Logger.warn(SybeRoFragment.TAG, "curLightState：" + fragment.fragment.lightState + ",cant switch to STATE_DETECT_DELAY");
        }
    }
}
