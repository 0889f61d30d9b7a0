package liveness;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the face-quality thresholds that UMFPelriLio reads from assets/quality_config.json and
 * hands to the face SDK's FaceConfig. UMFPelriLio creates the single instance and sets config to
 * null when the file cannot be read or parsed.
 */
public final class QualityConfigManager {

    public static QualityConfigManager instance;

    /**
     * Quality grade this manager was built for; 0 is the normal grade.
     */
    public final int grade;

    public QualityConfig config;

    public QualityConfigManager(int grade) {
        this.grade = grade;
        this.config = new QualityConfig();
    }

    /**
     * Thresholds of one grade. parse reads every value from the grade's JSON object under the
     * field's own name; a missing key or a non-number throws JSONException.
     */
    public static final class QualityConfig {
        private float blurness;
        private float brightness;
        private float brightnessMax;
        private float occlusionLeftEye;
        private float occlusionRightEye;
        private float occlusionNose;
        private float occlusionMouth;
        private float occlusionLeftContour;
        private float occlusionRightContour;
        private float occlusionChin;
        private int headPitch;
        private int headYaw;
        private int headRoll;

        public void parse(JSONObject json) throws JSONException {
            blurness = (float) json.getDouble("blurness");
            brightness = (float) json.getDouble("brightness");
            brightnessMax = (float) json.getDouble("brightnessMax");
            occlusionLeftEye = (float) json.getDouble("occlusionLeftEye");
            occlusionRightEye = (float) json.getDouble("occlusionRightEye");
            occlusionNose = (float) json.getDouble("occlusionNose");
            occlusionMouth = (float) json.getDouble("occlusionMouth");
            occlusionLeftContour = (float) json.getDouble("occlusionLeftContour");
            occlusionRightContour = (float) json.getDouble("occlusionRightContour");
            occlusionChin = (float) json.getDouble("occlusionChin");
            headPitch = json.getInt("headPitch");
            headYaw = json.getInt("headYaw");
            headRoll = json.getInt("headRoll");
        }

        public float getBlurness() {
            return blurness;
        }

        public float getBrightness() {
            return brightness;
        }

        public float getBrightnessMax() {
            return brightnessMax;
        }

        public float getOcclusionLeftEye() {
            return occlusionLeftEye;
        }

        public float getOcclusionRightEye() {
            return occlusionRightEye;
        }

        public float getOcclusionNose() {
            return occlusionNose;
        }

        public float getOcclusionMouth() {
            return occlusionMouth;
        }

        public float getOcclusionLeftContour() {
            return occlusionLeftContour;
        }

        public float getOcclusionRightContour() {
            return occlusionRightContour;
        }

        public float getOcclusionChin() {
            return occlusionChin;
        }

        public int getHeadPitch() {
            return headPitch;
        }

        public int getHeadYaw() {
            return headYaw;
        }

        public int getHeadRoll() {
            return headRoll;
        }
    }
}
