/*
 * Downloads the image at url as a Bitmap through Glide and re-encodes it as JPEG, lowering quality
 * until it fits about 500 KB. The resulting bytes are stored in activity.photoData.
 */
package app.listener;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationNewActivity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class MachineInfoNewImageCompressTask implements Runnable {
    private final String url;
    private final MachineInformationNewActivity activity;
    public MachineInfoNewImageCompressTask(MachineInformationNewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // submit().get() blocks until the image loads, so run() waits here on the calling
            // thread.
            Bitmap bitmap = Glide.with(App.appContext)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 90;
            // The size is in KB by integer division, so 500 KB plus 1023 bytes still passes. The
            // first retry uses quality 90 and each pass lowers it by 10. After the pass at 20,
            // quality becomes 10 and the loop stops, so the result can still be over 500 KB.
            while (baos.toByteArray().length / 1024 > 500) {
                baos.reset();  // 重置 baos，即清空 baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
                if (quality <= 10) {
                    break;
                }
            }
            // This is reached only when loading succeeds; if it fails, photoData keeps its old
            // value.
            activity.photoData=baos.toByteArray();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
        }
    }
}
