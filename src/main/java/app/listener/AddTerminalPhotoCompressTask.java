/*
 * Loads the image at url into a Bitmap through Glide and waits on submit().get() until it arrives.
 * It then JPEG-encodes the image, lowering the quality step by step until the bytes fit about 500
 * KB, and stores the bytes in activity.photoBytes. Because the Glide call blocks, run() needs a
 * background thread.
 */
package app.listener;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.activity.other.AddTerminalActivity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

/**
 * Downloads photo from URL and compresses it.
 */
public class AddTerminalPhotoCompressTask implements Runnable {

    public final AddTerminalActivity activity;
    public final String url;

    public AddTerminalPhotoCompressTask(AddTerminalActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = Glide.with(App.appContext).asBitmap().load(url).submit().get();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The first encode uses quality 100. This variable only takes effect from the first
            // retry, at 90.
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            // Retries run at 90, 80 and so on, and stop after the pass at 20, when quality drops
            // to 10. For example, a first encode of 900 KB that shrinks to 450 KB at 90 exits,
            // since 450 is not above 500. Integer division lets up to 513023 bytes still count as
            // 500.
            while (bos.toByteArray().length / 1024 > 500) {
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                quality -= 10;
                if (quality <= 10) break;
            }

            activity.photoBytes = bos.toByteArray();
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
    }
}
