/*
 * Callable that packages one tracked frame as action-reference data: the first face's shape points
 * and the encoded frame pixels form one image, returned in the best, eye and mouth slots.
 */
package app.facedetect;

import com.tencent.youtu.liveness.YTFaceTracker;
import com.tencent.youtu.ytposedetect.data.YTActRefData;
import com.tencent.youtu.ytposedetect.data.YTActRefImage;

import async.ImageUtils;
import app.util.Logger;
import tracking.FaceFrameData;
import text.StringBuilderFactory;

import java.util.concurrent.Callable;

public class PushBackupTask implements Callable {
    public final FaceFrameData frame;

    public PushBackupTask(DetectSession detectSession, FaceFrameData faceFrameData) {
        this.frame = faceFrameData;
    }

    public Object call() throws Exception {
        Logger.debug("FaceDetect", "pushBackupData enter");
        YTFaceTracker.TrackedFace[] trackedFaceArr = this.frame.faces;
        // Assumes the frame holds at least one face; an empty faces array throws
        // ArrayIndexOutOfBoundsException here.
        Logger.info("FaceDetect", StringBuilderFactory.create("data.faces=").append(trackedFaceArr[0].faceShape.length).toString());
        YTActRefImage yTActRefImage = new YTActRefImage();
        yTActRefImage.checksum = "";
        yTActRefImage.xys = trackedFaceArr[0].faceShape;
        int i = ImageUtils.frameRotation;
        FaceFrameData faceFrameData = this.frame;
        // Rotation comes from shared static state, read when the task runs.
        yTActRefImage.image = ImageUtils.encodeFrame(i, faceFrameData.imageData, faceFrameData.width, faceFrameData.height, false);
        YTActRefData yTActRefData = new YTActRefData();
        // One image object fills all three slots, so changing one entry changes the others.
        yTActRefData.best = yTActRefImage;
        yTActRefData.eye = yTActRefImage;
        yTActRefData.mouth = yTActRefImage;
        return yTActRefData;
    }
}
