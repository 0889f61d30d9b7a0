/*
 * Receives the PixelCopy result for the will screenshot. On success the copied bitmap becomes
 * screenshotBase64 at once. On any other result it sets useSelfScreenshot and queues a
 * BitmapScreenshotTask for the same view on the fragment's single-thread bitmapExecutor.
 */
package torvania;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;

import app.util.Logger;
import async.ImageUtils;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    public final WillFragment willFragment;
    public final Bitmap bitmap;
    public final View view;

    public PixelCopyCallback(WillFragment willFragment, Bitmap bitmap, View view) {
        this.willFragment = willFragment;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // 0 is PixelCopy.SUCCESS; every error code takes the fallback branch.
        if (copyResult == 0) {
            Logger.debug("FaceWillFragment", "PixelCopy SUCCESS!");
            this.willFragment.screenshotBase64 = ImageUtils.encodeBitmapToBase64(this.bitmap);
        } else {
            // PixelCopy失败时改用自绘截图
            Logger.warn("FaceWillFragment", "PixelCopy FAILED!");
            Logger.debug("FaceWillFragment", "bitmapScreenshot");
            this.willFragment.useSelfScreenshot = true;
            this.willFragment.bitmapExecutor.submit(new BitmapScreenshotTask(this.willFragment, this.view));
        }

    }
}
