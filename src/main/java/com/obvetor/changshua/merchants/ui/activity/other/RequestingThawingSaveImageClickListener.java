/*
 * A tap first checks that imageView has a drawable, then asks PermissionHelper for read and write
 * external storage permissions. The save runs only in onAllGranted. There the bitmap is taken from
 * a BitmapDrawable or drawn from the view, stored on activity.bitmap, written as JPEG to a
 * directory chosen by API level, inserted into MediaStore and announced with a media-scan
 * broadcast. A denial shows a notice dialog, and a permanent denial does nothing.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.dialog.ErrorLogger;
import app.permission.PermissionCallback;
import app.util.MediaDirUtils;
import app.util.PermissionHelper;
import app.util.StorageUtils;
import util.ShortToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Saves the image shown in imageView as umfshare.jpg after storage permissions are granted, then
 * dismisses activity.previewDialog.
 */
public class RequestingThawingSaveImageClickListener extends BaseActivity.SingleClickListener {
    public final RequestingThawingActivity activity;
    public final ImageView imageView;

    public RequestingThawingSaveImageClickListener(final RequestingThawingActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onSingleClick(View v) {
        // An empty preview ends here with a toast, so no permission prompt appears.
        if (imageView.getDrawable()==null){
            ShortToast.showToast(activity.activity,"图片加载失败，请重试");
            return;
        }
        // activity.activity must be a FragmentActivity, or the cast throws.
        PermissionHelper.requestPermissions((FragmentActivity) activity.activity, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                // 取出图片，取不到时把控件绘制成位图
                Drawable drawable;
                Bitmap bitmap;
                // Only a BitmapDrawable holds a ready bitmap. For any other drawable, the view is
                // rendered onto a new RGB_565 bitmap of its current size, and RGB_565 has no alpha
                // channel.
                if (imageView instanceof ImageView && (drawable = imageView.getDrawable()) instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    imageView.clearFocus();
                    bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.RGB_565);
                    if (bitmap != null) {
                        Canvas canvas = new Canvas(bitmap);
                        imageView.draw(canvas);
                        // Detaches the bitmap from the canvas once drawing is done.
                        canvas.setBitmap(null);
                    }
                }
                // The bitmap is kept on the activity and read back from there for the save below.
                activity.bitmap = bitmap;
                //保存图片
                Bitmap saved = activity.bitmap;
                // The storage state must equal "mounted". Otherwise only a toast is shown and the
                // preview dialog stays open.
                if (!Environment.getExternalStorageState().equals("mounted")) {
                    ShortToast.showToast(activity.activity, "sdcard未使用");
                } else {
                    File dir;
                    // On API 30 (R) and above, the target directory comes from
                    // MediaDirUtils.getMediaDir. Older versions write into the public DCIM
                    // directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        dir = new File(MediaDirUtils.getMediaDir(activity.activity) + File.separator);
                    } else {
                        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                .getAbsoluteFile();
                    }
                    if (!dir.exists()) {
                        // mkdir creates only the last path segment, so the parent directories must
                        // already exist.
                        dir.mkdir();
                    }
                    // The name is fixed. FileOutputStream truncates an existing file, so each save
                    // overwrites the previous umfshare.jpg.
                    File file = new File(dir, "/umfshare.jpg");
                    if (StorageUtils.fileExists("/umfshare.jpg")) {
                        file.delete();
                    }
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        // 100 is the highest JPEG quality. If the write fails, the error is logged
                        // and the method returns before the MediaStore insert, the broadcast and
                        // the dismiss.
                        saved.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (Exception e) {
                        ErrorLogger.ignored(e, "appDir e=", e);
                        return;
                    }
                    try {
                        // insertImage adds the saved file to the MediaStore images with
                        // umfshare.jpg as its title. A FileNotFoundException is printed and the
                        // flow continues.
                        MediaStore.Images.Media.insertImage(activity.activity.getContentResolver(), file.getAbsolutePath(),
                                "/umfshare.jpg", null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The scan broadcast asks the media scanner to index the file at this path.
                    activity.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ShortToast.showToast(activity.activity, "保存成功");
                    // This is reached only after a successful write, and previewDialog must be
                    // non-null here.
                    activity.previewDialog.dismiss();
                }

            }

            @Override
            public void onDenied() {
                // A plain denial explains where in settings the storage permission can be enabled.
                activity.showNoticeDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
