/*
 * Per-recording audio state: the VideoConfig settings, a byte buffer that AudioRecordTask creates
 * on first use and fills with raw PCM, and an enabled flag.
 */
package encoder;

import java.io.ByteArrayOutputStream;

public final class AudioRecordState {

    public VideoConfig settings;
    public ByteArrayOutputStream outputStream;
    public boolean enabled = true;

    public AudioRecordState(VideoConfig settings) {
        this.enabled = true;
        this.settings = settings;
    }
}
