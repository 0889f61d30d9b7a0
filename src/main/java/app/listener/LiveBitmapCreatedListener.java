/*
 * The callback takes the captured photo and checks that external storage is mounted. It picks a
 * directory by Android version, writes the photo over a fixed file name, and subscribes an upload
 * whose subscribe, next, complete and error events are routed to the activity. Every path ends by
 * returning Unit.INSTANCE, as a Kotlin Function1 requires.
 */
package app.listener;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;

import api.MerchantApi2;
import app.dialog.ErrorLogger;
import app.util.MediaDirUtils;
import app.util.StorageUtils;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.ShortToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Receives the photo taken by live detection on the information supplement screen. It is saved as
 * a JPEG in the same place as on the basic data screens, then uploaded; the answer reaches the
 * screen as result tag 2, the living photo.
 */
public class LiveBitmapCreatedListener implements Function1<Object, Unit> {
    public final InformationSupplementActivity activity;

    public LiveBitmapCreatedListener(InformationSupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o) {
        // An argument that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) o;
        // Without mounted storage the user sees a toast and nothing is saved or uploaded.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ShortToast.showToast(activity.activity, "sdcard未使用");
            return Unit.INSTANCE;
        }
        File dir;
        // On Android 11 (API R) and later the app's camera directory from MediaDirUtils is used;
        // older versions write to the public DCIM directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(MediaDirUtils.getCameraDirPath(activity.activity) + File.separator);
        } else {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        // mkdir creates only the last directory level and its result is not checked, so a missing
        // parent surfaces as an exception when the stream opens, which the catch below handles.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is fixed, so each capture replaces the previous photo.
        File photo = new File(dir, "/umfpayliv.jpg");
        if (StorageUtils.fileExists("/umfpayliv.jpg")) {
            photo.delete();
        }
        // JPEG at quality 80; try-with-resources closes the stream even if compress throws.
        try (FileOutputStream fos = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Any write failure is logged and the upload is skipped.
            ErrorLogger.ignored(e, "appDir e=", e);
            return Unit.INSTANCE;
        }
        MerchantApi2.uploadImage(photo)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        activity.showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        // The upload answer is turned back into a JSON string with fastjson before
                        // it reaches the activity.
                        activity.showResult(2, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        // Loading is hidden only on completion; the error path hands the message
                        // to onError instead.
                        activity.hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        activity.onError(msg);
                    }
                });
        // The upload is asynchronous, so this returns right after subscribing, before any answer
        // arrives.
        return Unit.INSTANCE;
    }
}
