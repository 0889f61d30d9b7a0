/*
 * Receives the best image chosen during action detection, records "1" through
 * Param.appendBestImgInfo, then hands the image to SybeRoFragment.handleBestImg for the fragment
 * held by the owner.
 */
package app.evretro;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.youtu.ytposedetect.data.YTActRefData;

import detect.ActRefCallback;

/**
 * 接收最佳图片的回调
 */
public class AppendBestImgCallback implements ActRefCallback {

    public final DetectCallbackOwner detectCallbackOwner;

    public AppendBestImgCallback(DetectCallbackOwner detectCallbackOwner) {
        this.detectCallbackOwner = detectCallbackOwner;
    }

    @Override
    public void onReceiveBestImg(YTActRefData ytActRefData) {
        Param.appendBestImgInfo("1");
        SybeRoFragment.handleBestImg(detectCallbackOwner.fragment, ytActRefData);
    }
}
