/*
 * Coordinates the outcome of the face capture screen. onActivityResult decodes the Base64 image
 * left in the IntentUtils singleton and, depending on the global UMFPelriLio mode, either hands
 * the bitmap straight to the callbacks (Live) or compresses and uploads it (Auth). The upload's
 * success and error are routed to AuthResultConsumer and AuthErrorConsumer, which use this
 * presenter's view to hide loading and close the page. The running request is kept in disposable
 * so that a new upload or onDestroy can cancel it.
 */
package pelrilio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.dallanex.livedetect.UMFPelriLio;
import com.dallanex.livedetect.bean.AuthResult;

import common.IntentUtils;

import contract.ILiveAuthPresenter;
import contract.ILiveAuthView;

import app.callback.LogUtils;

import model.LiveAuthModel;

import app.network.RequestClient;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PelriLioPresenter implements ILiveAuthPresenter {
    /**
     * Holds the subscription of the latest Auth upload; it is replaced on each upload and disposed
     * in onDestroy.
     */
    public Disposable disposable;
    public final ILiveAuthView view;
    public final LiveAuthModel repository;

    public PelriLioPresenter(ILiveAuthView view) {
        this.view = view;
        view.setPresenter(this);
        this.repository = new LiveAuthModel(1);
    }

    @Override
    public void onDestroy() {
        Disposable disposable = this.disposable;
        // Disposing cancels a pending upload, so neither consumer runs against the view after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The image comes from a shared singleton rather than from data; a null or empty
            // string leaves bitmap null and leads to the failure branch.
            String base64Image = IntentUtils.getInstance().imageBase64;
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(base64Image)) {
                byte[] decode = Base64Utils.decode(base64Image, Base64.NO_WRAP);
                // decodeByteArray returns null for bytes that are not a decodable image, which
                // also ends in the failure branch.
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
            if (bitmap != null) {
                LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体图片生成成功");
                UMFPelriLio.Companion companion = UMFPelriLio.Companion;
                UMFPelriLio.PelriLioType pelriLioType = companion.getPelriLioType();
                switch (pelriLioType) {
                    case Live: {
                        // Live mode closes the page at once and reports code 1001 without any
                        // network call.
                        this.view.closePage();
                        Function1<Bitmap, Unit> bitmapCallback = companion.getBitmapCallback();
                        if (bitmapCallback != null) {
                            bitmapCallback.invoke(bitmap);
                        }
                        Function2<Integer, String, Unit> callback = companion.getCallback();
                        if (callback != null) {
                            callback.invoke(1001, "活体图片采集成功");
                        }
                        break;
                    }
                    case Auth: {
                        // The bitmap is handed over before the upload, so the caller receives the
                        // image even if compression or the request later fails.
                        Function1<Bitmap, Unit> bitmapCallback = companion.getBitmapCallback();
                        if (bitmapCallback != null) {
                            bitmapCallback.invoke(bitmap);
                        }
                        byte[] bitmapCompress = BitmapUtils.bitmapCompress(bitmap, 100);
                        // With no compressed bytes there is nothing to send, so the page closes
                        // and code 1002 is reported.
                        if (bitmapCompress == null) {
                            this.view.closePage();
                            Function2<Integer, String, Unit> callback = companion.getCallback();
                            if (callback != null) {
                                callback.invoke(1002, "活体认证失败");
                            }
                            LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体认证失败，没有图像数据");
                        } else if (companion.getContext() == null) {
                            this.view.closePage();
                            Function2<Integer, String, Unit> callback = companion.getCallback();
                            if (callback != null) {
                                callback.invoke(1002, "UMFLiveAuth没有初始化");
                            }
                            LogUtils.log(Log.DEBUG, "UMFPelriLio", "UMFLiveAuth的context没有初始化");
                        } else {
                            // Loading stays visible until one of the two consumers hides it when
                            // the request finishes.
                            this.view.showLoading();
                            LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体图像字节数据长度：" + bitmapCompress.length);
                            Disposable previous = this.disposable;
                            // An earlier request that is still running is cancelled, so only the
                            // newest upload's consumers can act on the view.
                            if (!(previous == null || previous.isDisposed())) {
                                previous.dispose();
                            }
                            String merNo = companion.getMerNo();
                            String requestSource = companion.getRequestSource();
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("mer_no", merNo);
                            // requestSource is sent only when it is non-empty, while mer_no is
                            // always put, even when it is null.
                            if (!TextUtils.isEmpty(requestSource)) {
                                params.put("requestSource", requestSource);
                            }
                            // Outside release mode a configured test URL replaces the default endpoint
                            Disposable subscribe;
                            if (companion.getReleaseMode() || TextUtils.isEmpty(companion.getTestRequestURL())) {
                                subscribe = RequestClient.request("support/ldLive.do", params, bitmapCompress, AuthResult.class).subscribe(new AuthResultConsumer(this), new AuthErrorConsumer(this));
                            } else {
                                String testRequestURL = companion.getTestRequestURL();
                                subscribe = RequestClient.request(testRequestURL, params, bitmapCompress, AuthResult.class).subscribe(new AuthResultConsumer(this), new AuthErrorConsumer(this));
                            }
                            // Stored so that a later upload or onDestroy can dispose it.
                            this.disposable = subscribe;
                        }
                        break;
                    }
                    // Any other mode does nothing here, so the page stays open and no callback is
                    // invoked.
                    default:
                        break;
                }
            } else {
                // A missing or undecodable image closes the page and reports code 1002.
                this.view.closePage();
                Function2<Integer, String, Unit> callback = UMFPelriLio.Companion.getCallback();
                if (callback != null) {
                    callback.invoke(1002, "活体图片生成失败");
                }
                LogUtils.log(Log.DEBUG, "UMFPelriLio", "活体图片生成失败");
            }
        } else {
            // On a non-OK result the message comes from the "data" extra; a null intent or a
            // missing extra falls back to the same fixed text for both the callback and the log.
            String message = data == null ? null : data.getStringExtra("data");
            this.view.closePage();
            Function2<Integer, String, Unit> callback = UMFPelriLio.Companion.getCallback();
            if (callback != null) {
                callback.invoke(1002, message == null ? "活体检测失败，请根据提示完成" : message);
            }
            if (message == null) {
                message = "活体检测失败，请根据提示完成";
            }
            LogUtils.log(Log.DEBUG, "UMFPelriLio", message);
        }
    }
}
