/*
 * Loads an image by URL through Glide as a bitmap, encodes it once as JPEG at quality 100 and
 * stores the bytes in the user fragment's photoBytes. The future's get() blocks, so run is meant
 * for a background thread.
 */
package merchant.ui.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class UserImageCompressTask implements Runnable{
    public final UserFragment userFragment;
     public final String imageUrl;

     public UserImageCompressTask(UserFragment fragment,String url){
         userFragment = fragment;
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
            //开始压缩图片
            int quality = 100; // 初始质量
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            byte[] compressedBytes = baos.toByteArray();
            userFragment.photoBytes=compressedBytes;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
