/*
 * Wraps another ResultCallback so that each outcome first deletes the recorded video file and the
 * audio file, then forwards the result to delegate; onStart does nothing.
 */
package app.compare;

import app.dialog.ResultCallback;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import files.FileUtils;

import app.util.Logger;

import java.io.File;

public class DeleteVideosCallback implements ResultCallback {

    public final EncodeParams config;
    public final File videoFile;
    public final String audioPath;
    public final ResultCallback delegate;

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(WbFaceInnerError wbFaceResult) {
        String videoPath = videoFile.getAbsolutePath();
        Logger.info("CompareService", "deleteWillVideos");
        // Both files are deleted before the delegate runs, so the delegate must not expect them to
        // still exist.
        FileUtils.delete(videoPath);
        FileUtils.delete(audioPath);
        delegate.onFailed(wbFaceResult);
    }

    @Override
    public void onSuccess(Object o) {
        String videoPath = videoFile.getAbsolutePath();
        Logger.info("CompareService", "deleteWillVideos");
        FileUtils.delete(videoPath);
        FileUtils.delete(audioPath);
        // The success value o is dropped; the delegate always receives null.
        delegate.onSuccess(null);
    }

    public DeleteVideosCallback(EncodeParams config, File videoFile, String audioPath, ResultCallback delegate) {
        this.config = config;
        this.videoFile = videoFile;
        this.audioPath = audioPath;
        this.delegate = delegate;
    }
}
