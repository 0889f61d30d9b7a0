/*
 * Holds an SdkSession and FaceSdkConstants pair, set together by the constructor, so they travel
 * as one value.
 */
package app.compare;

import app.facedetect.SdkSession;
import app.facedetect.FaceSdkConstants;

public class EncodeParams {

    public SdkSession session;
    public FaceSdkConstants constants;

    public EncodeParams(SdkSession session, FaceSdkConstants constants) {
        this.session = session;
        this.constants = constants;
    }
}
