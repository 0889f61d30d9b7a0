/*
 * Supplies the background job that fetches action-reflection data from the native pose-detect
 * interface, using the reflect parameter held in AddressDisplayHelper.detectParams; AsyncRunner
 * runs it and hands the result to ActReflectCallback.
 */
package app.facedetect;

import com.tencent.youtu.ytposedetect.data.YTActRefData;
import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;

import app.util.Logger;

import java.util.concurrent.Callable;

/**
 *<p>Title: ActReflectCallable.java </p>
 */
public final class ActReflectCallable implements Callable<YTActRefData> {

    @Override
    public YTActRefData call() throws Exception {
        // reading the static field makes sure AddressDisplayHelper is initialized
        int flag = AddressDisplayHelper.flag;
        Logger.info("r", "getActReflectData enter");
        // detectParams must already be set, because its actionReflectParam is read here on every
        // call.
        return YTPoseDetectJNIInterface.getActionReflectData(AddressDisplayHelper.detectParams.actionReflectParam);
    }
}
