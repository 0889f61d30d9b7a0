/*
 * Loads the image at url through Glide as a bitmap, re-encodes it as JPEG at falling quality until
 * the result is at most 500 KB or the quality floor is hit, and stores the bytes in the activity's
 * photoBytes field. The Glide get() call blocks, so run must execute off the main thread. If
 * loading fails, photoBytes keeps its old value.
 */
package app.listener;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class MachineInfoImageCompressTask implements Runnable {
    public final MachineInformationActivity activity;
    public final String url;

    public MachineInfoImageCompressTask(MachineInformationActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // get() waits until the load finishes, and a failed load surfaces as
            // ExecutionException.
            Bitmap bitmap = Glide.with(App.appContext).asBitmap().load(url).submit().get();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // 首先，将压缩质量设为100
            int quality = 100;
            // The first pass uses quality 100. Each further pass drops 10 and stops after the pass
            // at quality 20, so quality never goes below 20.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            // 如果压缩后大小大于500k，则逐步减少质量
            while (baos.toByteArray().length / 1024 > 500) {
                baos.reset(); // 重置baos即清空baos
                quality -= 10; // 每次减少10%的质量
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (quality <= 20) {
                    break;
                }
            }

            activity.photoBytes = baos.toByteArray();
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // Sets the interrupt status again, because it was cleared when
                // InterruptedException was thrown.
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
    }
}
