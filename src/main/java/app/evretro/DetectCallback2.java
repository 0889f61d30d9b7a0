/*
 * DetectListener that only holds the fragment, which DelayCalcTask reaches through it.
 */
package app.evretro;

import detect.DetectListener;

public class DetectCallback2 implements DetectListener {

    public final SybeRoFragment fragment;

    public DetectCallback2(SybeRoFragment fragment) {
        this.fragment = fragment;
    }
}
