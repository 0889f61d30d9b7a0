/*
 * Takes a card photo with the legacy android.hardware.Camera shown on a SurfaceView, or lets the
 * user pick one from the gallery, and returns the result as a "filePath" extra with RESULT_OK. The
 * SurfaceHolder callbacks own the camera: surfaceCreated opens and configures it, and
 * surfaceDestroyed stops the preview and releases it. Both the shutter and the gallery pick write
 * a JPEG somewhere and pass its path to saveImage. saveImage stores a compressed copy under
 * StorageUtils' storage root, and that copy's path is what the caller receives. The "type" extra
 * is 4 for a camera shot and 14 for a gallery pick.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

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

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarDarkModeHelper;
import util.ShortToast;
import app.util.UriUtils;
import app.util.StorageUtils;
import app.util.ImageCompressor;

import mvp.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MagneticCameraCardActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.tv_photo_album)
    public TextView photoAlbum;
    @BindView(R.id.tv_cancel)
    public TextView cancel;
    @BindView(R.id.iv_photo_graph)
    public ImageView photoGraph;

    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;
    /**
     * Taken from surfaceview in initView, which must run before the surface callbacks can fire.
     */
    public SurfaceHolder surfaceHolder;
    /**
     * Stays null until surfaceCreated succeeds and is set back to null if preview setup fails; the
     * shutter click returns early while it is null.
     */
    public Camera camera = null;
    /**
     * Both fields are rewritten by each saveImage call, so they describe only the latest saved
     * copy.
     */
    public String photoFileName;
    public String photoDir = "";

    @Override
    public int getLayoutId() {

        // The status bar style is applied here, before the layout id is returned.
        StatusBarDarkModeHelper.applyStatusBarStyle(this, true);

        getIntent().getStringExtra("type");

        return R.layout.activity_magneticcameracard;
    }

    @Override
    public void initView() {

        // 获取实例和注册回调函数
        surfaceHolder = surfaceview.getHolder();
        // 设置surfaceview不管理的缓冲区
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering this activity means the camera is opened only once the surface exists and is
        // released when it goes away.
        surfaceHolder.addCallback(this);

        photoGraph.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 按快门
                if (camera == null) {
                    return;
                }
                // The shutter and raw callbacks do nothing; only the third, JPEG callback receives
                // the bytes that get saved.
                camera.takePicture(
                        new Camera.ShutterCallback() {
                            @Override
                            public void onShutter() {
                            }
                        },
                        new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] data, Camera camera) {
                            }
                        },
                        // 获取jpg图片，并保存
                        new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] data,
                                                       Camera camera) {
                                // The legacy Camera stops its preview after a capture, so it is
                                // restarted before the file work begins.
                                camera.startPreview();// 获取照片以后，重新预览

                                //照片名字
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                                String imagename = format.format(new Date());
                                String path;

                                // From API 30 on, the file goes into the app's external files
                                // dir, named by the 14-digit yyyyMMddHHmmss stamp.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    path = getExternalFilesDir("").getPath() + "/" + imagename + ".jpg";
                                } else {
                                    // Below API 30, a "changshua" folder under the external
                                    // storage root is created if it is missing, and the file goes
                                    // inside it.
                                    path = Environment.getExternalStorageDirectory()+"/changshua";
                                    // 创建一个保存照片的文件夹
                                    File imagefile = new File(path);
                                    if (!imagefile.exists()) {
                                        imagefile.mkdirs();
                                    }
                                    path=path+"/"+imagename + ".jpg";
                                }

                                FileOutputStream outStream = null;
                                try {
                                    // The inner try closes the stream on a write failure and
                                    // rethrows, so the outer catch shows the save-failed toast and
                                    // the page stays open.
                                    try {
                                        outStream = new FileOutputStream(path);
                                        outStream.write(data);
                                        outStream.close();
                                    } catch (Exception e) {
                                        if (outStream != null) {
                                            outStream.close();
                                        }
                                        throw e;
                                    }


                                    Intent intent = new Intent();
                                    // saveImage copies and compresses into the storage root. It
                                    // returns null on failure, and the page then stays open.
                                    String filePath = saveImage(path, true);
                                    if (filePath == null) {
                                        ShortToast.showToast(MagneticCameraCardActivity.this, "上传失败！");
                                        return;
                                    }
                                    intent.putExtra("filePath", filePath);
                                    // 4 is the type for a camera shot; a gallery pick returns 14
                                    // under the same key.
                                    intent.putExtra("type", 4);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ShortToast.showToast(MagneticCameraCardActivity.this, "保存失败！");
                                }
                            }
                        });


            }
        });

        photoAlbum.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Request code 2 is the one onActivityResult checks for the picked image.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);//直接使用startAcitivityForResult就好了
            }
        });
        
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick delivers no data or Uri, so nothing happens and the page stays open.
        if (null != data && null != data.getData()) {
            if (2 == requestCode) {
                // The Uri is turned into a file path and copied with isCompression false, unlike
                // the camera path, which passes true.
                String path = UriUtils.getPathFromIntent(getApplicationContext(), data);
                Intent intent = new Intent();
                String filePath = saveImage(path, false);
                if (filePath == null) {
                    ShortToast.showToast(this, "上传失败！");
                    return;
                }
                intent.putExtra("filePath", filePath);
                intent.putExtra("type", 14);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter and returns null to BaseActivity.
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 打开camera
        camera = Camera.open();
        try {
            // 获取相机参数
            Camera.Parameters parameters = camera.getParameters();
            // 竖屏显示
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                // 设置横屏
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);

            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is used only if the device lists it; otherwise the default
            // focus mode stays in place.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);// 聚焦
            }
            // 设置照片的大小（取宽度最大的尺寸）
            List<Camera.Size> list = camera.getParameters()
                    .getSupportedPictureSizes();
            Camera.Size size = null;
            // Picks the widest supported size and keeps the first one on a tie; for sizes
            // 4000x3000, 4160x3120 and 4160x2340, the result is 4160x3120.
            for (int i = 0; i < list.size(); i++) {
                Camera.Size candidate = list.get(i);
                if (size == null) {
                    size = candidate;
                } else if (size.width < candidate.width) {
                    size = candidate;
                }
            }
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);
            }
            // 设置
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // 开始预览
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException from setPreviewDisplay reaches this handler; the camera is
            // released and nulled so the shutter click ignores it.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {


    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here lets surfaceCreated open the camera again when the surface comes back.
        if (camera != null) {
            // 停止相机预览
            camera.stopPreview();
            // 释放照相机资源
            camera.release();
        }
    }






    /**
     * 保存上传的图片
     *
     * @param picPath 图片本地路径
     */
    public final String saveImage(String picPath, boolean isCompression) {

        // Makes sure the storage root directory exists, names the copy by the current epoch
        // milliseconds, and compresses the source into it. It returns the path only if the output
        // file then exists; an IOException shows a toast and returns null.
        try {
            photoDir = StorageUtils.getStorageRoot(MagneticCameraCardActivity.this);
            File file = new File(photoDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The name begins with a slash, so joining photoDir and photoFileName gives exactly
            // one separator.
            photoFileName = "/" + System.currentTimeMillis() + ".jpg";


            // 获得本地文件保存路径
            String localFilePath = photoDir + photoFileName;

            // 压缩图片
            ImageCompressor.compressToSize(picPath, localFilePath,
                    400, isCompression);

            // 保存图片
            File photoFile = new File(localFilePath);
            // Returning the path only when the file exists gives null to a compression that failed
            // without throwing, and each caller then shows "上传失败！".
            if (photoFile.exists()) {
                return photoDir + photoFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ShortToast.showToast(MagneticCameraCardActivity.this, "上传失败！");
        }
        return null;
    }
}
