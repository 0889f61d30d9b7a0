/*
 * Receives a Bitmap through a Kotlin Function1 callback and writes it as a JPEG at quality 80 to a
 * fixed file name in the camera folder. That file is then handed to the activity's
 * RegisterPresenter for upload. If external storage is not mounted, it only shows a toast. If
 * writing throws, it logs the error and returns without uploading. Every path returns
 * Unit.INSTANCE.
 */
package app.listener;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.dialog.ErrorLogger;
import app.presenter.RegisterPresenter;
import app.util.MediaDirUtils;
import app.util.StorageUtils;
import util.ShortToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 图片保存处理器
 */
public class BasicDataImageSaver implements Function1<Object, Unit> {
    public final BasicDataActivity activity;

    public BasicDataImageSaver(BasicDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o) {
        // The argument must be a Bitmap; any other type throws ClassCastException.
        Bitmap headImageBitmap = (Bitmap) o;

        BaseActivity context = activity;
        File fileDir;

        Objects.requireNonNull(context);
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ShortToast.showToast(context.activity, "sdcard未使用");
        } else {
            // On API 30 and above the folder path comes from MediaDirUtils; older versions use the
            // public DCIM directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fileDir = new File(MediaDirUtils.getCameraDirPath(context.activity) + File.separator);
            } else {
                fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
            }

            // 创建目录（如果不存在）
            if (!fileDir.exists()) {
                // mkdir creates only the final directory, not any missing parent directories.
                fileDir.mkdir();
            }

            // 目标文件
            File appDir = new File(fileDir, "/umfpayliv.jpg");
            // Removes an existing copy when StorageUtils reports the name as present, so the new
            // image takes its place.
            if (StorageUtils.fileExists("/umfpayliv.jpg")) {
                appDir.delete();
            }
            try {
                // 保存Bitmap到文件
                FileOutputStream fos = new FileOutputStream(appDir);
                try {
                    headImageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    fos.close();
                }
            } catch (Exception e) {
                ErrorLogger.ignored(e, "appDir e=", e);
                // A write failure skips the upload below.
                return Unit.INSTANCE;
            }
            // 上传或进一步处理文件
            RegisterPresenter presenter = (RegisterPresenter) context.presenter;
            presenter.uploadIdImage(appDir);

        }
        return Unit.INSTANCE;
    }
}
