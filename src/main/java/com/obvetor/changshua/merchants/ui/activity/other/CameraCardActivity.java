/*
 * Lets the user take a photo with the legacy Camera API on a SurfaceView, or pick one from the
 * gallery, and returns the path of a processed copy to the calling activity. surfaceCreated opens
 * and configures the camera once the surface exists, and surfaceDestroyed releases it. The shutter
 * click does nothing unless the camera field is set. A captured JPEG is first written raw to
 * external storage and then passed through saveImage, which writes a compressed copy under the
 * storage root. The result intent carries filePath plus type 4 for camera shots or 14 for gallery
 * picks. A failure at any step shows an upload-failed toast and keeps the screen open.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Activity;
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

import butterknife.BindView;

import mvp.BasePresenter;
import app.util.ImageCompressor;
import app.util.StatusBarDarkModeHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 相机拍照
 */
public class CameraCardActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.tv_photo_album)
    public TextView photoAlbum;
    @BindView(R.id.tv_cancel)
    public TextView cancel;
    @BindView(R.id.iv_photo_graph)
    public ImageView photoGraph;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;

    /**
     * Set by surfaceCreated and set back to null if preview setup fails; the shutter click ignores
     * taps while it is null.
     */
    public Camera camera = null;
    public static final int defaultCode = 0;

    public SurfaceHolder surfaceHolder;
    /**
     * cacheDir and fileName are overwritten by every saveImage call, and together they give the
     * path of the latest compressed copy.
     */
    public String cacheDir = "";
    public String fileName;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Registering this activity as the holder's callback drives the camera lifecycle: the
        // camera is opened only once the surface exists and is released when the surface goes
        // away.
        surfaceHolder = surfaceview.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        photoGraph.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (camera == null) {
                    return;
                }
                // takePicture gets shutter, raw and JPEG callbacks; only the third one, which
                // receives the JPEG bytes, does any work.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {

                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] bytes, Camera camera) {

                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // The camera stops its preview after a capture, so the preview is
                        // restarted to keep the viewfinder live while the screen stays open, for
                        // example after a failed save.
                        camera.startPreview();
                        // Names have one-second resolution, so a second capture within the same
                        // second reuses the same path.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        String date = sdf.format(new Date());
                        String sdCardRootPath;
                        // From API 30 (above Q, which is 29) the raw file goes straight into the
                        // app-specific external files directory with a myApk prefix. Older
                        // versions use a changshua folder in the shared external storage root, and
                        // that folder is created if it is absent.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            File file = getExternalFilesDir("");
                            sdCardRootPath = file.getPath() + "/myApk" + date + ".jpg";
                        } else {
                            File sd = Environment.getExternalStorageDirectory();//获取手机sd目录
                            sdCardRootPath = sd.toString() + "/changshua";
                            File file = new File(sdCardRootPath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            sdCardRootPath = sdCardRootPath + "/" + date + ".jpg";
                        }
                        try {
                            // The raw JPEG must be on disk before saveImage, which reads it back
                            // from that path; any write error lands in the catch below and shows
                            // the failure toast.
                            saveImageToGallery(sdCardRootPath, data);
                            Intent intent = new Intent();
                            // Compression is on for camera shots; a null return means no output
                            // file was produced.
                            String filePath = saveImage(sdCardRootPath, true);
                            if (filePath == null) {
                                ShortToast.showToast(CameraCardActivity.this, "上传失败！");
                                return;
                            }
                            intent.putExtra("filePath", filePath);
                            // Type 4 marks camera captures; the gallery path sends 14 instead.
                            intent.putExtra("type", 4);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ShortToast.showToast(CameraCardActivity.this, "上传失败！");
                        }

                    }
                });
            }
        });
        photoAlbum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Request code 2 is the value onActivityResult matches to handle the picked image.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }
        });
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    /**
     * Writes the bytes to the given path, whose parent directory must already exist. On failure it
     * closes the stream and rethrows, so the caller's catch reports the error.
     */
    private void saveImageToGallery(String fileDirPath, byte[] data) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileDirPath);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                fos.close();
            }
            throw e;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, returns without setting any result and
        // leaves the screen open.
        if (data == null || data.getData() == null) {
            return;
        }
        if (2 == requestCode) {
            // The picked Uri is resolved to a file path and copied through saveImage with
            // compression off.
            String filePath = UriUtils.getPathFromIntent(getApplicationContext(), data);
            Intent intent = new Intent();
            String savedPath = saveImage(filePath, false);
            if (savedPath == null) {
                ShortToast.showToast(this, "上传失败！");
                return;
            }
            intent.putExtra("filePath", savedPath);
            intent.putExtra("type", 14);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //获取camera对象
        camera = Camera.open();
        try {
            //获取相机参数
            Camera.Parameters parameters = camera.getParameters();
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                //设置相机预览方向
                parameters.set("orientation", "portrait");
                //竖屏镜头旋转90度
                camera.setDisplayOrientation(90);
                //保存图片方向
                parameters.setRotation(90);
            } else {
                //设置相机预览方向
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                //保存图片方向
                parameters.setRotation(0);
            }
            //设置拍照模式，如果不设置就是全自动，包括自动光圈、自动白平衡等
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Picks the supported size with the largest width and keeps the first one on ties;
            // heights are not compared. For example, given 1280x720, 4000x3000 and 1920x1080, the
            // loop ends on 4000x3000.
            Camera.Size pictureSize = null;
            List<Camera.Size> pictureSizeList = camera.getParameters().getSupportedPictureSizes();
            for (int i = 0; i < pictureSizeList.size(); i++) {
                Camera.Size size = pictureSizeList.get(i);
                if (pictureSize == null) {
                    pictureSize = size;
                } else {
                    if (pictureSize.width < size.width) {
                        pictureSize = size;
                    }
                }
            }
            // This stays null only when the size list is empty, and then the camera's default
            // picture size is left unchanged.
            if (pictureSize != null) {
                //设置照片的清晰度，设置的值越大越清晰。所支持的分辨率获取方式：camera.getParameters().getSupportedPictureSizes()
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            //设置参数生效
            camera.setParameters(parameters);
            //将画面显示到surfaceview上
            camera.setPreviewDisplay(holder);
            //设置界面预览
            camera.startPreview();
        } catch (IOException e) {
            // setPreviewDisplay is the call that throws IOException here; releasing the camera and
            // nulling the field makes later shutter taps return early.
            e.printStackTrace();
            //释放资源
            camera.release();
            camera = null;
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview and releases the camera whenever the surface is torn down, so the
        // camera is free again for other users.
        if (camera != null) {
            //停止绘画
            camera.stopPreview();
            //释放资源
            camera.release();
        }

    }

    @Override
    public int getLayoutId() {
        // Applies the status bar style as a side effect of supplying the layout id.
        StatusBarDarkModeHelper.applyStatusBarStyle(this, true);
        String type = getIntent().getStringExtra("type");
        return R.layout.activity_cameracard;
    }

    /**
     * Writes a copy of mediaPath, named by the current millisecond, under the storage root via
     * ImageCompressor with the value 400 and the bCompress flag. It returns that path only if the
     * file exists afterwards; otherwise, or after an IOException (which also shows a toast), it
     * returns null.
     */
    public final String saveImage(String mediaPath, boolean bCompress) {
        try {
            cacheDir = StorageUtils.getStorageRoot(this);
            File cacheFile = new File(cacheDir);
            // The storage root is created on demand so the compressor has a directory to write
            // into.
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            fileName = "/" + System.currentTimeMillis() + ".jpg";
            ImageCompressor.compressToSize(mediaPath, cacheDir + fileName, 400, bCompress);
            if (new File(cacheDir + fileName).exists()) {
                return cacheDir + fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ShortToast.showToast(this, "上传失败！");
        }
        return null;
    }
}
