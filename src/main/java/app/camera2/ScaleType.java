/*
 * Six constants that pair fit or crop with start, center or end.
 */
package app.camera2;

public enum ScaleType {
    FIT_START,

    FIT_CENTER,

    FIT_END,

    CROP_START,

    CROP_CENTER,

    CROP_END,
}
