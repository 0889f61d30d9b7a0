/*
 * Stand-in for FileUtils (com.baidu.idl.face.platform.utils, Baidu face liveness SDK), written from
 * the app's callers: reads a text asset.
 */
package com.baidu.idl.face.platform.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    private FileUtils() {
    }

    /** The whole asset {@code name} as UTF-8 text. */
    public static String readAssetFileUtf8String(AssetManager assets, String name) throws IOException {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
