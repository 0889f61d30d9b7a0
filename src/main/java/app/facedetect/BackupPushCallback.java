/*
 * Handles the video frames returned by an asynchronous frame fetch for a SybeRoFragment. It stores
 * the frames on the fragment. If there is at least one frame, it starts an asynchronous
 * action-reflection fetch whose result goes to an ActReflectDataHandler. Otherwise it falls back
 * to the detect session's backup face data: if that data holds a first tracked face with a
 * non-empty shape, BackupDataPushTask pushes it and BackupDataPushCallback reports to a
 * BackupFramesHandler. Every other case reports its reason and calls onBackupResult(null).
 */
package app.facedetect;

import app.evretro.ActReflectDataHandler;
import app.evretro.BackupFramesHandler;
import app.evretro.SybeRoFragment;
import app.evretro.SybeRoFragment.BackupListener;

import callbacks.BackupCallback;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.youtu.liveness.YTFaceTracker;

import common.EventReporter;

import tracking.FaceFrameData;

import liveness.AsyncRunner;

import app.util.Logger;

import java.util.Objects;

/**
 *<p>Title: BackupPushCallback.java </p>
 */
public final class BackupPushCallback implements AsyncRunner.Callback<byte[][]> {
    /**
     * This must be a SybeRoFragment.BackupListener, because onResult casts it and reads its
     * fragment.
     */
    public final BackupCallback owner;

    public BackupPushCallback(BackupCallback backupListener) {
        owner = backupListener;
    }

    @Override
    public void onResult(byte[][] frameDatas) {
        // reading the static field makes sure AddressDisplayHelper is initialized
        int flag = AddressDisplayHelper.flag;
        Logger.info("r", "pushBackupData success,get bestImages!");
        BackupListener listener = (BackupListener) owner;
        Objects.requireNonNull(listener);
        String tag = SybeRoFragment.TAG;
        Logger.debug(tag, "onReceiveVideoDatas");
        // The assignment comes before the emptiness check, so a null or empty array also
        // overwrites any earlier frames on the fragment.
        listener.fragment.videoFrames = frameDatas;
        if (frameDatas != null && frameDatas.length != 0) {
            Logger.debug(tag, "list num: " + listener.fragment.videoFrames.length);
            Param.appendBestImgInfo("0");
            SybeRoFragment fragment = listener.fragment;
            Objects.requireNonNull(fragment);
            Logger.info(tag, "getActReflectData");
            ActReflectDataHandler reflectHandler = new ActReflectDataHandler(fragment);
            Logger.info("r", "getActReflectDataOnSubThread");
            // Returns at once; the reflection data arrives later on ActReflectCallback, which
            // passes it to reflectHandler.
            AsyncRunner.run(new ActReflectCallable(), new ActReflectCallback(reflectHandler));
            return;
        }

        // no video frames: fall back to the backup data of the detect session
        Logger.error(tag, "videoDatas is null!need Push backup data!");
        DetectSession session = listener.fragment.detectSession;
        BackupFramesHandler framesHandler = new BackupFramesHandler(listener);
        Objects.requireNonNull(session);
        Logger.info("FaceDetect", "pushBackupData");
        FaceFrameData backupData = session.backupData;
        String errorMsg;
        // Each nested check records its own error message; only a non-null backup whose first face
        // is non-null and has at least one shape value reaches the push.
        if (backupData == null) {
            Logger.warn("FaceDetect", "backupData is null,return!");
            errorMsg = "backupData is null!";
        } else {
            YTFaceTracker.TrackedFace[] faces = backupData.faces;
            if (faces != null && faces.length > 0) {
                YTFaceTracker.TrackedFace face = faces[0];
                if (face != null) {
                    float[] faceShape = face.faceShape;
                    if (faceShape != null && faceShape.length > 0) {
                        Logger.debug("FaceDetect", "backupData shape:" + faceShape.length + "," + faceShape[0]
                                + "," + backupData.frameWidth + "x" + backupData.frameHeight);
                        EventReporter.getInstance().report(session.context, "faceservice_push_backup_data",
                                "backupData faces[0].faceShape.length=" + faceShape.length, null);
                        // Only the first tracked face is checked, but the whole backupData is
                        // handed to the push task.
                        AsyncRunner.run(new BackupDataPushTask(session, backupData),
                                new BackupDataPushCallback(session, framesHandler));
                        return;
                    }
                    Logger.warn("FaceDetect", "backupData face[0] shape is null or empty,return!");
                    errorMsg = "backupData face[0] shape is null or empty!";
                } else {
                    Logger.warn("FaceDetect", "backupData face[0] is null,return!");
                    errorMsg = "backupData face[0] is null!";
                }
            } else {
                Logger.warn("FaceDetect", "backupData faces is null,return!");
                errorMsg = "backupData faces is null!";
            }
        }
        // Reached only when a check fails; the handler receives null in place of a push result.
        EventReporter.getInstance().report(session.context, "faceservice_push_backup_data", errorMsg, null);
        framesHandler.onBackupResult(null);
    }
}
