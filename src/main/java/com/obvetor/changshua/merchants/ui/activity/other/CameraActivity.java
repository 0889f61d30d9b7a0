/*
 * Runs a full-screen camera on the android.hardware.Camera API and returns one photo to the
 * caller. The type extra read in getLayoutId chooses the layout and later the type placed in the
 * result. The surface callbacks open, configure and release the camera. The shutter button writes
 * the JPEG to a time-stamped file, and the album button picks an image with ACTION_PICK. Either
 * way, savePhoto writes a compressed copy under the storage root, and the activity finishes with
 * result code 111, the copy's path and a type.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mvp.BasePresenter;
import app.util.ImageCompressor;
import app.util.StatusBarDarkModeHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import butterknife.BindView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 自定义相机
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;
    @BindView(R.id.iv_photo_graph)
    public ImageView photoGraph;
    @BindView(R.id.tv_photo_album)
    public TextView photoAlbum;
    @BindView(R.id.tv_cancel)
    public TextView cancel;
    /**
     * Raw type extra. Values 1, 2 and 3 map to int result types, 44, 55, 66 and 77 are returned as
     * strings, and any other value is treated like 3.
     */
    public String type;
    public SurfaceHolder surfaceHolder;
    /**
     * Null until surfaceCreated opens the camera, and set back to null if preview setup fails; the
     * shutter handler checks this.
     */
    public Camera camera = null;

    /**
     * savePhoto overwrites mFileP with the storage root and fileName with the newest copy's name,
     * so together they describe the latest saved photo.
     */
    public String mFileP = "";
    public String fileName;
    public static final int defaultRequestCode = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Besides choosing the layout, this applies the status-bar style and stores type.
     */
    @Override
    public int getLayoutId() {
        StatusBarDarkModeHelper.applyStatusBarStyle(this,true);
        type = getIntent().getStringExtra("type");
        // Values 1, 2 and 3 each have their own layout. Any other value, including null and 44 to
        // 77, uses activity_camera_mch.
        if ("1".equals(type)) {
            return R.layout.activity_camera;
        } else if ("2".equals(type)) {
            return R.layout.activity_camera_reverse;
        } else if ("3".equals(type)) {
            return R.layout.activity_camera_holding;
        }else {
            return R.layout.activity_camera_mch;
        }

    }

    @Override
    public void initView() {
        surfaceHolder = surfaceview.getHolder();// 获得句柄
        // SURFACE_TYPE_PUSH_BUFFERS is needed for camera preview on old Android versions and is
        // ignored on newer ones.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置类型
        surfaceHolder.addCallback(this);


        //点击拍照
        photoGraph.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps before the camera is open, or after setup has failed, do nothing.
                if (camera == null) {
                    return;
                }
                // Of the three callbacks, only the last one (the JPEG callback) does any work; the
                // shutter and raw callbacks are empty.
                camera.takePicture(new Camera.ShutterCallback() {

                    @Override
                    public void onShutter() {
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                        // The preview stops after a picture is taken, so it is restarted before
                        // the file is saved.
                        camera.startPreview();
                        // The raw file is named after the current second, so two shots taken
                        // within the same second write to the same path.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        String time = sdf.format(new Date());
                        String fileName = "";
                        // On Android 10 (Q) and later, the file goes to the app's external files
                        // directory. Earlier versions use a changshua folder on shared storage,
                        // created if it is absent.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                            fileName=getExternalFilesDir("").getPath()+"/"+time+".jpg";
                        }else {
                            String sdcardPath = Environment.getExternalStorageDirectory() + "/changshua";
                            File file = new File(sdcardPath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            fileName = sdcardPath + "/" + time + ".jpg";
                        }
                        try {
                            FileOutputStream outputStream = null;
                            // If the write fails, the stream is closed and the exception rethrown.
                            // The outer catch then only logs it, so no result is set.
                            try {
                                outputStream = new FileOutputStream(fileName);
                                outputStream.write(data);
                                outputStream.close();
                            } catch (Exception e) {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                                throw e;
                            }
                            Intent intent = new Intent();
                            // savePhoto writes a compressed copy and returns null when that fails;
                            // then no result is set and the screen stays open.
                            String filePath = savePhoto(fileName,true);
                            if (filePath == null) {
                                ShortToast.showToast(CameraActivity.this, "上传失败！");
                                return;
                            }
                            intent.putExtra("filePath", filePath);
                            // Camera shots return types 1, 2 or 3 as ints. Types 44 to 77 go back
                            // as their original string, which getIntExtra on the caller's side
                            // reads as its default. Any other value becomes 3.
                            if ("1".equals(type)) {
                                intent.putExtra("type", 1);
                            } else if ("2".equals(type)) {
                                intent.putExtra("type", 2);
                            }else if ("3".equals(type)) {
                                intent.putExtra("type", 3);
                            }else if ("44".equals(type)) {
                                intent.putExtra("type", type);
                            }
                            else if ("55".equals(type)) {
                                intent.putExtra("type", type);
                            }
                            else if ("66".equals(type)) {
                                intent.putExtra("type", type);
                            }
                            else if ("77".equals(type)) {
                                intent.putExtra("type", type);
                            } else {
                                intent.putExtra("type", 3);
                            }
                            // 111 is the code BusinesslicenseUpdateActivity checks before it reads
                            // filePath and type.
                            setResult(111, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
            }
        });

        // Request code 2 links this gallery pick to the matching case in onActivityResult.
        photoAlbum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }
        });

        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only request 2 with a non-null Intent and Uri is handled; in every other case the screen
     * stays open without a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && null != data.getData()) {
            switch (requestCode) {
                case 2: {
                  // This local variable shadows the mFileP field. The resolved path is the source
                  // image, and savePhoto copies it with isOriginal false, whereas camera shots
                  // pass true.
                  String   mFileP = UriUtils.getPathFromIntent(getApplicationContext(), data);

                    Intent intent = new Intent();
                    String filePath = savePhoto(mFileP,false);
                    if (filePath == null) {
                        ShortToast.showToast(this, "上传失败！");
                        return;
                    }
                    intent.putExtra("filePath", filePath);
                    // Album picks use 11, 12 and 13 so they can be told apart from camera shots'
                    // 1, 2 and 3. Unknown types default to 13, and 44 to 77 are returned as
                    // strings.
                    if ("1".equals(type)) {
                        intent.putExtra("type", 11);
                    } else if ("2".equals(type)) {
                        intent.putExtra("type", 12);
                    }else if ("3".equals(type)) {
                        intent.putExtra("type", 13);
                    }else if ("44".equals(type)) {
                        intent.putExtra("type", type);
                    }
                    else if ("55".equals(type)) {
                        intent.putExtra("type", type);
                    }
                    else if ("66".equals(type)) {
                        intent.putExtra("type", type);
                    }
                    else if ("77".equals(type)) {
                        intent.putExtra("type", type);
                    } else {
                        intent.putExtra("type", 13);
                    }
                    setResult(111, intent);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // 打开摄像头
        camera = Camera.open();


        try {

            Camera.Parameters param = camera.getParameters();

            int orientation = getResources().getConfiguration().orientation;
            // Anything other than landscape is treated as portrait. The preview is turned 90
            // degrees and the saved JPEG is given rotation 90.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                param.set("orientation", "portrait");
                camera.setDisplayOrientation(90);//旋转角度
                param.setRotation(90);//旋转角度
            } else {
                param.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                param.setRotation(0);
            }

            // Continuous focus is set only when supported, because setParameters rejects values
            // the device does not offer.
            if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//连续对焦
            }
            List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
            Camera.Size optionSize = null;//宽度最大的图片尺寸
            // Picks the widest supported picture size. For example, from 1920x1080 and 4000x3000
            // it takes 4000x3000. When widths are equal, the first size listed wins because the
            // comparison is strict.
            for (int i = 0; i < sizes.size(); i++) {
                Camera.Size size = sizes.get(i);
                if (optionSize == null || optionSize.width < size.width) {
                    optionSize = size;
                }
            }
            if (optionSize != null) {
                param.setPictureSize(optionSize.width, optionSize.height);
            }
            camera.setParameters(param);

            camera.setPreviewDisplay(holder);// 通过surfaceview显示取景画面
            camera.startPreview();// 开始预览

        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Stops the preview and releases the camera when the surface goes away, so the device
        // camera is free for other apps.
        if (camera != null) {
            camera.stopPreview();

            camera.release();// 释放照相机

        }
    }


    /**
     * 将图片压缩保存到应用存储目录，成功返回新文件路径，失败返回 null
     */
    public final String savePhoto(String path, boolean isOriginal) {
        try {
            String storageRoot = StorageUtils.getStorageRoot(this);
            mFileP = storageRoot;
            File file = new File(mFileP);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }
            fileName = "/" + System.currentTimeMillis() + ".jpg";

            ImageCompressor.compressToSize(path, mFileP + fileName, 200, isOriginal);
            if (new File(mFileP + fileName).exists()) {
                return mFileP + fileName;
            }

        } catch (IOException e) {
            e.printStackTrace();
            ShortToast.showToast(this, "上传失败！");

        }
        return null;
    }

}
