/*
 * Takes a bitmap handed over by BasicData_1Activity, writes it as a JPEG named umfpayliv.jpg into
 * a camera directory, and then passes that file to the activity's RegisterPresenter for upload.
 * When external storage is not mounted it shows a toast instead. A failed write is logged and ends
 * the call before any upload.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import app.util.MediaDirUtils;
import app.util.StorageUtils;
import util.ShortToast;
import app.presenter.RegisterPresenter;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BitmapSaveCallback implements Function1<Object, Unit> {

    public final BasicData_1Activity activity;

    public BitmapSaveCallback(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object selectedBitmap) {
        Bitmap bitmap = (Bitmap) selectedBitmap;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String filePath;
            // From Android 11 the directory comes from MediaDirUtils. Earlier versions use the
            // public DCIM directory. Either way a separator is appended.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11及以上
                filePath = MediaDirUtils.getCameraDirPath(activity.activity) + File.separator;
            } else {
                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile() + File.separator;
            }

            File appDir = new File(filePath);
            if (!appDir.exists()) {
                // mkdir creates only the final path segment.
                appDir.mkdir();
            }

            String fileName = "/umfpayliv.jpg";
            File file = new File(appDir, fileName);
            if (StorageUtils.fileExists("/umfpayliv.jpg")) {
                file.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {
                // JPEG quality is 80 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (final Exception e) {
                // Returning here means uploadIdImage is not called when the write throws.
                ErrorLogger.ignored(e, "appDir e=", e);
                return Unit.INSTANCE;
            }
            ((RegisterPresenter) activity.presenter).uploadIdImage(file);
        } else {
            ShortToast.showToast(activity.activity, "sdcard未使用");
        }

        return Unit.INSTANCE;
    }
}
