package pelrilio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.dallanex.livedetect.UMFPelriLio;
import com.dallanex.livedetect.bean.AuthResult;

import common.IntentUtils;

import contract.ILiveAuthPresenter;
import contract.ILiveAuthView;

import app.callback.LogUtils;

import model.LiveAuthModel;

import network.RepositoryUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import xa.k_2;

/**
 * Turns the capture activity's result into callback codes, 1001 for success and 1002 for failure.
 * In Auth mode it also uploads the image first.
 */
public final class PelriLioPresenter implements ILiveAuthPresenter {
    public ca.b_2 disposable;
    public final ILiveAuthView view;
    public final LiveAuthModel repository;

    public PelriLioPresenter(ILiveAuthView view) {
        this.view = view;
        view.setPresenter(this);
        this.repository = new LiveAuthModel(1);
    }

    @Override
    public void onDestroy() {
        // Skips an upload that was never started or is already disposed.
        ca.b_2 disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            // The image is read from the shared IntentUtils instance, not from the Intent. An
            // empty string leaves bitmap null and leads to the failure branch.
            String base64Image = IntentUtils.getInstance().imageBase64;
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(base64Image)) {
                byte[] decode = Base64Utils.decode(base64Image, 2);
                // decodeByteArray returns null for bytes it cannot decode, which also ends in the
                // 1002 branch.
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
            if (bitmap != null) {
                LogUtils.log(3, "UMFPelriLio", "活体图片生成成功");
                UMFPelriLio.Companion companion = UMFPelriLio.Companion;
                UMFPelriLio.PelriLioType pelriLioType = companion.getPelriLioType$umlivedetect_release();
                switch (pelriLioType) {
                    case Live: {
                        // Live mode closes the page and reports success at once, with no upload.
                        this.view.closePage();
                        cb.b_2<Bitmap, k_2> bitmapCallback = companion.getBitmapCallback$umlivedetect_release();
                        if (bitmapCallback != null) {
                            k_2 result = bitmapCallback.invoke(bitmap);
                        }
                        cb.c_2<Integer, String, k_2> callback = companion.getCallback$umlivedetect_release();
                        if (callback != null) {
                            k_2 result = callback.a(1001, "活体图片采集成功");
                        }
                        break;
                    }
                    case Auth: {
                        // The bitmap is handed over before the upload, so the caller gets it even
                        // if the upload later fails. The page stays open with loading shown until
                        // a consumer closes it.
                        cb.b_2<Bitmap, k_2> bitmapCallback = companion.getBitmapCallback$umlivedetect_release();
                        if (bitmapCallback != null) {
                            k_2 result = bitmapCallback.invoke(bitmap);
                        }
                        byte[] bitmapCompress = BitmapUtils.bitmapCompress(bitmap, 100);
                        // Each precondition failure closes the page and reports 1002 without
                        // sending any request.
                        if (bitmapCompress == null) {
                            this.view.closePage();
                            cb.c_2<Integer, String, k_2> callback = companion.getCallback$umlivedetect_release();
                            if (callback != null) {
                                k_2 result = callback.a(1002, "活体认证失败");
                            }
                            LogUtils.log(3, "UMFPelriLio", "活体认证失败，没有图像数据");
                        } else if (companion.getContext() == null) {
                            this.view.closePage();
                            cb.c_2<Integer, String, k_2> callback = companion.getCallback$umlivedetect_release();
                            if (callback != null) {
                                k_2 result = callback.a(1002, "UMFLiveAuth没有初始化");
                            }
                            LogUtils.log(3, "UMFPelriLio", "UMFLiveAuth的context没有初始化");
                        } else {
                            this.view.showLoading();
                            LogUtils.log(3, "UMFPelriLio", "活体图像字节数据长度：" + bitmapCompress.length);
                            // An earlier upload still in flight is disposed, so only the latest
                            // request reaches the consumers.
                            ca.b_2 previous = this.disposable;
                            if (!(previous == null || previous.isDisposed())) {
                                previous.dispose();
                            }
                            String merNo = companion.getMerNo$umlivedetect_release();
                            String requestSource = companion.getRequestSource$umlivedetect_release();
                            // Insertion order keeps mer_no first. requestSource is sent only when
                            // non-empty.
                            Map<String, String> hashMap = new LinkedHashMap<>();
                            hashMap.put("mer_no", merNo);
                            if (!TextUtils.isEmpty(requestSource)) {
                                hashMap.put("requestSource", requestSource);
                            }
                            // Outside release mode a configured test URL replaces the default endpoint
                            ca.b_2 subscribe;
                            if (companion.getReleaseMode$umlivedetect_release() || TextUtils.isEmpty(companion.getTestRequestURL$umlivedetect_release())) {
                                // The default endpoint is a relative path. The test URL is used
                                // only outside release mode and only when it is non-empty.
                                subscribe = RepositoryUtils.post("support/ldLive.do", hashMap, bitmapCompress, AuthResult.class).subscribe(new AuthResultConsumer(this), new AuthErrorConsumer(this));
                            } else {
                                String testRequestURL = companion.getTestRequestURL$umlivedetect_release();
                                subscribe = RepositoryUtils.post(testRequestURL, hashMap, bitmapCompress, AuthResult.class).subscribe(new AuthResultConsumer(this), new AuthErrorConsumer(this));
                            }
                            // Kept so that onDestroy or a later result can dispose it.
                            this.disposable = subscribe;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                this.view.closePage();
                cb.c_2<Integer, String, k_2> callback = UMFPelriLio.Companion.getCallback$umlivedetect_release();
                if (callback != null) {
                    k_2 result = callback.a(1002, "活体图片生成失败");
                }
                LogUtils.log(3, "UMFPelriLio", "活体图片生成失败");
            }
        } else {
            // Any result other than OK, including a cancel, counts as failure. The activity's
            // "data" extra, if present, becomes the message.
            String str = data == null ? null : data.getStringExtra("data");
            this.view.closePage();
            cb.c_2<Integer, String, k_2> callback = UMFPelriLio.Companion.getCallback$umlivedetect_release();
            if (callback != null) {
                k_2 result = callback.a(1002, str == null ? "活体检测失败，请根据提示完成" : str);
            }
            // The log gets the same text that was passed to the callback.
            if (str == null) {
                str = "活体检测失败，请根据提示完成";
            }
            LogUtils.log(3, "UMFPelriLio", str);
        }
    }
}
