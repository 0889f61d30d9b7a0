/*
 * Loads an image by URL through Glide, blocking on submit().get() until the bitmap arrives. It
 * then JPEG-encodes the bitmap and lowers the quality step by step while the result exceeds 500
 * KB. The final bytes go into the activity's sourcePhoto field, so run belongs on a background
 * thread.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.rennefen.activity.MachineInformation_1Activity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

/**
 * 功能：位图压缩任务
 * <p>
 * 通过Glide加载图片并压缩为JPEG，
 * 将压缩后的图片字节数组保存到MachineInformation_1Activity对象中。
 * </p>
 */
public class BitmapCompressTask implements Runnable {
    
    // MachineInformation_1Activity对象，用于保存压缩后的图片
    public final MachineInformation_1Activity activity;
    // 图片地址
    public final String imageUrl;
    
    /**
     * 功能：构造函数，初始化activity对象和图片地址
     *
     * @param activity MachineInformation_1Activity对象，不能为null
     * @param url 图片地址
     */
    public BitmapCompressTask(MachineInformation_1Activity activity, String url) {
        this.activity = activity;
        this.imageUrl = url;
    }
    
    /**
     * 功能：执行位图压缩操作
     *
     * 业务规则：
     * 1. 使用Glide同步加载图片，获取Bitmap对象
     * 2. 先以质量100压缩为JPEG格式
     * 3. 如果图片大小超过500KB，则从质量90起逐次降低10重新压缩，质量降到10及以下时停止
     * 4. 将压缩后的字节数组保存到MachineInformation_1Activity对象中
     */
    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // 使用Glide库同步获取Bitmap对象
            bitmap = Glide.with(App.appContext).asBitmap()
                    .load(imageUrl).submit().get();
            // 创建ByteArrayOutputStream对象，用于保存压缩后的图片
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 将Bitmap以质量100压缩为JPEG格式
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // Trace: the quality-100 encode is 900 KB, so it retries at 90, 80 and so on; options
            // falls by 10 after each encode and the loop breaks once it reaches 10, so 20 is the
            // lowest quality tried.
            int options = 90; // 压缩质量
            // 如果图片大小超过500KB，则循环压缩
            while (baos.toByteArray().length / 1024 > 500) {
                // 重置ByteArrayOutputStream对象
                baos.reset();
                // 再次压缩，质量随之递减
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
                if (options <= 10) {
                    break;
                }
            }
            // 保存压缩后的图片字节数组到MachineInformation_1Activity对象中
            activity.sourcePhoto = baos.toByteArray();

        } catch (ExecutionException | InterruptedException e) {
            // On load failure sourcePhoto is left untouched.
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag; this sets it
                // again so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }
}
