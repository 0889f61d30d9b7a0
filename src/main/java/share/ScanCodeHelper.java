package share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture (a captured QR code or authorisation page) through WeChat.
 */
public final class ScanCodeHelper {

    /** Width of the thumbnail WeChat shows in the chat; its data must stay under 32 KB. */
    private static final int THUMB_WIDTH = 150;

    private ScanCodeHelper() {
    }

    /**
     * Sends bitmap to WeChat as an image message. scene is the WeChat target: 0 a chat
     * (SendMessageToWX.Req.WXSceneSession), 1 the moments timeline.
     */
    public static void shareImage(IWXAPI api, Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbHeight = Math.max(1, THUMB_WIDTH * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, thumbHeight, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
