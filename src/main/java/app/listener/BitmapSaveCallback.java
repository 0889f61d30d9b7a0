/*
 * Takes a bitmap passed as a Kotlin callback argument and writes it as a JPEG at quality 80 into a
 * camera folder. It then hands the written file to the register presenter's ID-image upload. On
 * Android 11 (API R) and above the folder comes from the media dir helper; below that it is the
 * public DCIM directory. If external storage is not mounted, a toast is shown and nothing is
 * written.
 */
package app.listener;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import app.dialog.ErrorLogger;
import app.presenter.RegisterPresenter;
import app.util.MediaDirUtils;
import app.util.StorageUtils;
import util.ShortToast;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BitmapSaveCallback implements Function1<Object, Unit> {
    public final BasicDataNewActivity activity;

    public BitmapSaveCallback(BasicDataNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o) {
        // The argument must be a Bitmap; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) o;

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ShortToast.showToast(activity.activity, "sdcard未使用");
            return Unit.INSTANCE;
        }
        File path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            path = new File(MediaDirUtils.getCameraDirPath(activity.activity) + File.separator);
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        // 创建文件夹
        if (!path.exists()) path.mkdir();
        //定义文件
        File photo = new File(path, "/umfpayliv.jpg");
        if (StorageUtils.fileExists("/umfpayliv.jpg"))
            photo.delete();
        //输出流
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photo);
            //写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            ErrorLogger.ignored(e, "appDir e=", e);
            // After a write failure the error is logged, the stream is closed quietly and the
            // method returns, so the upload below is skipped.
            if (fos != null) try { fos.close(); } catch (Exception ignored) { }
            return Unit.INSTANCE;
        }
        ((RegisterPresenter) activity.presenter).uploadIdImage(photo);

        return Unit.INSTANCE;
    }
}
