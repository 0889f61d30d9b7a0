/*
 * Stand-in for ImageInfo (androidx.camera.core, CameraX), the metadata type ImageProxy returns,
 * written from the app's callers: its tags are the tree's copy of CameraX's TagBundle,
 * app.camera3.TagMap.
 */
package androidx.camera.core;

import app.camera3.TagMap;

public interface ImageInfo {

    TagMap getTagMap();
}
