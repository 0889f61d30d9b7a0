/*
 * Request callback that only logs the outcome of an auth upload. Success logs a fixed message.
 * Failure logs the error type, code and message. Start and finish do nothing.
 */
package galvilix;

import com.tencent.cloud.huiyansdkface.facelight.net.AuthUploadRequest;
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;

import app.util.Logger;
import app.net.NetworkRequest;

import java.io.IOException;

public class UploadCallback implements NetworkRequest.RequestCallback {

    public UploadCallback(FaceGuideActivity galviLixActivity){

    }

    @Override
    public void onStart(NetworkRequest request) {

    }

    @Override
    public void onSuccess(NetworkRequest request, Object result) {
        // The cast requires result to be an AuthUploadResponse, else ClassCastException.
        AuthUploadRequest.AuthUploadResponse response = (AuthUploadRequest.AuthUploadResponse) result;
        Logger.info("FaceGuideActivity", "upload auth success!");
    }

    @Override
    public void onFailed(NetworkRequest request, NetworkRequest.ErrorType errorType, int code, String message, IOException e) {
        Logger.warn("FaceGuideActivity", "upload auth failed!errType=" + errorType + "i=" + code + "s=" + message);
    }

    @Override
    public void onFinish() {

    }
}
