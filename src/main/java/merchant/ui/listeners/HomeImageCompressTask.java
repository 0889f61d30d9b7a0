/*
 * Loads an image by URL through Glide as a bitmap, encodes it as JPEG and lowers the quality until
 * it is at most 500 KB. The bytes are then stored in the home fragment's livingCardBytes. The
 * Glide future's get() blocks, so run is meant for a background thread.
 */
package merchant.ui.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class HomeImageCompressTask implements Runnable{
    public final HomeFragment homeFragment;
     public final String imageUrl;

     public HomeImageCompressTask(HomeFragment fragment,String url){
         homeFragment = fragment;
         imageUrl = url;
     }

    @Override
    public void run() {

        try {
            Bitmap bitmap = Glide.with(App.appContext)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get();
            int quality = 100; // 初始质量
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            // 计算当前大小（KB）
            int currentSize = baos.toByteArray().length/1024;
            // 循环压到500KB以内
            while (currentSize > 500) {
                baos.reset();
                // Quality drops by 10 on each pass (90, 80, down to 20), and the check after
                // compressing stops at 20 even if the result is still over 500 KB. Sizes are whole
                // KB rounded down, so 512000 bytes counts as 500 and ends the loop.
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                currentSize = baos.toByteArray().length / 1024;

                if (quality <= 20) break; // 极限时停止压缩
            }
            byte[] compressedBytes = baos.toByteArray();
            homeFragment.livingCardBytes=compressedBytes;
        } catch (ExecutionException | InterruptedException e) {
            // On failure, livingCardBytes keeps its previous value.
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                // Sets the interrupt flag again, since catching InterruptedException cleared it,
                // so code higher up on this thread still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
