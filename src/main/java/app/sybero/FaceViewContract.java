/*
 * Declares no members; it only extends FaceCallback.
 */
package app.sybero;

import provider.FaceCallback;

public interface FaceViewContract extends FaceCallback {
}
