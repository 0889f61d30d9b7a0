package app.facedetect;

import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;

import app.util.Logger;

import java.util.concurrent.Callable;

/**
 *<p>Title: FrameListCallable.java </p>
 */
public final class FrameListCallable implements Callable<byte[][]> {

    /**
     * Fetches the frame list from native pose detection as a Callable, so it can run off the
     * calling thread.
     */
    @Override
    public byte[][] call() throws Exception {
        // reading the static field makes sure AddressDisplayHelper is initialized
        int flag = AddressDisplayHelper.flag;
        Logger.info("r", "getFrameList enter");
        return YTPoseDetectJNIInterface.getFrameList();
    }
}
