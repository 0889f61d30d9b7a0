/*
 * Renders text as a QR code bitmap with ZXing, turning each BitMatrix cell into an opaque black or
 * white pixel. createQrWithLogo uses high error correction and can pass its result to overlayLogo,
 * which draws a scaled logo in the center. showQrCode builds a plain code with a margin of 2 and
 * puts it straight into an ImageView.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {

    public static Bitmap overlayLogo(Bitmap qrBitmap,Bitmap logo){
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrWidth==0||qrHeight==0) return null;
        if (logoWidth==0||logoHeight==0) return qrBitmap;
        // The scale makes the logo one fifth of the QR width. For example, a 500 px code and a 200
        // px logo give 500/5/200 = 0.5, so the logo is drawn 100 px wide. The height uses the same
        // factor, which keeps the logo's aspect ratio.
        float logoSize = 1.0f*qrWidth/5 / logoWidth;

        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The logo is placed so that its unscaled center is the bitmap center, and scaling
            // about that point keeps it centered.
            canvas.scale(logoSize, logoSize,qrWidth/2,qrHeight/2);
            canvas.drawBitmap(logo, (qrWidth-logoWidth)/2, (qrHeight-logoHeight)/2, null);
            canvas.save();
            canvas.restore();
        }catch (Exception e){
            // Any drawing failure returns null instead of a partly drawn image.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    public static Bitmap createQrWithLogo(String url, int width, int height, Bitmap logoBitmap) {
        try {

            if (url == null || "".equals(url)) {
                return null;
            }


            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets about 30% of codewords be recovered, which gives room for a logo
            // covering the center.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix covers at least the requested size, and the loops copy its top-left width
            // by height cells.
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are row-major at index y*width+x, matching the stride given to
                        // setPixels. For example, in a 300-wide code, cell (5, 2) lands at 605.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                bitmap = overlayLogo(bitmap, logoBitmap);
            }
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures print a stack trace and return null. Failures inside overlayLogo
            // are already caught there.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成二维码并显示到ImageView，失败时显示为空
     */
    public static void showQrCode(String url, int QR_WIDTH, int QR_HEIGHT, ImageView imageView) {
        Bitmap bitmap = null;
        try {
            // 判断URL合法性
            if (url != null && !"".equals(url) && url.length() >= 1) {
                // Unlike createQrWithLogo, no error correction level is set here, so ZXing's
                // default applies.
                Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hst.put(EncodeHintType.MARGIN, 2);

                QRCodeWriter writer = new QRCodeWriter();
                // 生成二维矩阵,编码时指定大小
                BitMatrix matrix = writer.encode(url + "", BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);

                // 二维矩阵转为一维数组
                int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

                for (int y = 0; y < QR_HEIGHT; y++) {
                    for (int x = 0; x < QR_WIDTH; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            pixels[y * QR_WIDTH + x] = 0xffffffff;
                        }

                    }
                }
                // 生成二维码图片的格式
                bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Runs on every path, so a previous image is replaced even when nothing could be encoded.
        imageView.setImageBitmap(bitmap);

    }
}
