/*
 * Downsamples an image file while decoding it and writes the result as JPEG. One method lowers
 * quality until the bytes fit a kilobyte limit; the other bounds the dimensions and keeps quality
 * 100. Both first read only the image bounds to pick an integer inSampleSize, then decode for
 * real, write to outputPath and optionally delete the source file.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    public static void compressToSize(String filepath, String outputPath, int sizeLimitKB, boolean deleteOriginal) throws IOException {
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. The flag is
        // reset so that the second decode returns a bitmap.
        bitmapOptions.inJustDecodeBounds = true ;
        BitmapFactory.decodeFile(filepath, bitmapOptions);
        bitmapOptions.inJustDecodeBounds = false ;
        int width = bitmapOptions.outWidth;
        int height = bitmapOptions.outHeight;
        int sampleSize = 1;
        // The sample size is the truncated ratio to 960 for landscape or to 1600 for portrait. For
        // example, 4000x3000 gives 4000/960 = 4.16, so 4. Square images match neither branch and
        // keep 1.
        if(width > height && width > 960){
            sampleSize = (int)(width / 960f);
        } else if (width < height && height > 1600) {
            sampleSize = (int)(height / 1600f);
        }
        bitmapOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, bitmapOptions);
        if (bitmap == null) throw new IOException("cannot decode image " + filepath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division floors the size in KB, so a 205 KB limit accepts up to 205*1024+1023
        // bytes. Each round lowers quality by 10 from 100. The loop stops once the data fits or
        // after the quality 10 encode, so the output can still exceed the limit.
        while (baos.toByteArray().length/1024 > sizeLimitKB){
            baos.reset();
            quality = quality - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if(quality <= 10){
                break;
            }
        }
        // The file is written only after the final encode, and the stream is closed even if the
        // write throws.
        FileOutputStream fos = new FileOutputStream(outputPath);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        // The source is removed only when asked and only after the output stream has been closed.
        // The result of delete is ignored.
        if(deleteOriginal){
            File delFile = new File(filepath);
            if(delFile.exists()){
                delFile.delete();
            }
        }

    }

    /**
     * Uses the same bounds-then-decode scheme with limits from the caller, but encodes once at
     * quality 100 straight into the file, so only the sample size controls the output size.
     */
    public static void compressToBounds(String filepath, String outputPath, float maxWidth, float maxHeight, boolean deleteOriginal)
            throws FileNotFoundException {
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true ;
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565 ;  //或讓ARGB_8888设置为更好的画质
        BitmapFactory.decodeFile(filepath, bitmapOptions);
        bitmapOptions.inJustDecodeBounds = false ;
        int width = bitmapOptions.outWidth;
        int height = bitmapOptions.outHeight;
        int sampleSize = 1;
        // The limits are floats. For example, 3000x4000 with maxHeight 1280 gives 4000/1280 =
        // 3.125, which truncates to 3.
        if(width > height && width > maxWidth){
            sampleSize = (int)(width / maxWidth);
        } else if (width < height && height > maxHeight) {
            sampleSize = (int)(height / maxHeight);
        }
        bitmapOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, bitmapOptions);
        FileOutputStream fos = new FileOutputStream(outputPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            // Close failures are swallowed, so the only checked exception left is
            // FileNotFoundException from opening the output.
            try {
                fos.close();
            } catch (IOException ignored) {
            }
        }
        if(deleteOriginal){
            File delFile = new File(filepath);
            if(delFile.exists()){
                delFile.delete();
            }
        }
    }

}
