/*
 * Logs that the best detection image arrived and forwards it to SybeRoFragment.handleBestImg for
 * the held fragment; unlike AppendBestImgCallback it records nothing through Param.
 */
package app.evretro;

import com.tencent.youtu.ytposedetect.data.YTActRefData;

import app.util.Logger;

import detect.ActRefCallback;

public class BestImgReceiver implements ActRefCallback {

    public final SybeRoFragment fragment;

    public BestImgReceiver(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveBestImg(YTActRefData ytActRefData) {
        Logger.info(SybeRoFragment.TAG, "onReceiveBestImg");
        SybeRoFragment.handleBestImg(fragment, ytActRefData);
    }
}
