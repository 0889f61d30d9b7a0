/*
 * Holds the fragment as the TaskCallback that startWillAudioPlay hands to EncodeResultCallback.
 */
package torvania;

import encoder.TaskCallback;

public final class VideoStopCallback implements TaskCallback {
    public final WillFragment willFragment;

    public VideoStopCallback(WillFragment willFragment) {
        this.willFragment = willFragment;
    }
}
