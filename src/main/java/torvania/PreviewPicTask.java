/*
 * Turns one raw preview frame into previewBitmap, then tries composeBitmap. The bytes are
 * converted to JPEG at sourceWidth x sourceHeight, decoded, and stretched to targetWidth x
 * targetHeight. composeBitmap only draws once backgroundBitmap is set as well.
 */
package torvania;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.util.Logger;
import async.ImageUtils;

public final class PreviewPicTask implements Runnable {

    public final WillFragment willFragment;
    public final byte[] data;

    public PreviewPicTask(WillFragment willFragment, byte[] data) {
        this.willFragment = willFragment;
        this.data = data;
    }

    @Override
    public final void run() {
        WillFragment fragment = this.willFragment;
        byte[] previewData = this.data;
        Logger.debug("FaceWillFragment", "getPreviewPic");
        byte[] imageBytes = ImageUtils.toJpeg(ImageUtils.INSTANCE, previewData, fragment.sourceWidth, fragment.sourceHeight, false);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // X and Y scale separately, so the aspect ratio can change: a 640x480 frame going into
            // 320x320 scales by 0.5 and about 0.667.
            float scaleX = (float) fragment.targetWidth / width;
            float scaleY = (float) fragment.targetHeight / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            fragment.previewBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }

        // Runs even when decoding fails; previewBitmap then keeps its old value, and composeBitmap
        // handles a null one.
        fragment.composeBitmap();
    }
}
