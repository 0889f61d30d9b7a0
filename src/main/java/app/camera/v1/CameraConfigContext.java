/*
 * Pairs a selected CameraConfig with the rules it came from; CameraConfigurator reads
 * rules.operators through it.
 */
package app.camera.v1;

import app.camera.config.CameraConfig;
import app.camera.config.CameraConfigRules;

public class CameraConfigContext {
    public CameraConfig config;

    public CameraConfigRules rules;

    public CameraConfigContext(CameraConfig config2, CameraConfigRules rules2) {
        this.config = config2;
        this.rules = rules2;
    }
}
