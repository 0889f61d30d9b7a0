package app.sybero;

import app.callback.FaceCallback;

/**
 * Declares no members of its own; everything comes from FaceCallback.
 */
public interface FaceViewContract extends FaceCallback {
}
