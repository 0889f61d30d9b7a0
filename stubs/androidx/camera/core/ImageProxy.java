/*
 * Stand-in for ImageProxy (androidx.camera.core, CameraX), which the served libraries here do not
 * include. Written from the app's callers: a camera image whose metadata (ImageInfo) can be read.
 */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {

    ImageInfo getImageInfo();

    @Override
    void close();
}
