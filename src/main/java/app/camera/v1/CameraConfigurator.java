/*
 * Chooses and applies legacy Camera settings, then reports what the camera actually holds.
 * applyConfig asks each selector in the rules to pick a flash mode, focus mode, sizes and fps
 * range from the device's capability lists, collecting the picks in a CameraConfig. Operators then
 * push those values to the camera one setParameters call at a time, followed by zoom through the
 * zoom controller. readParameters finally rebuilds the config from the camera's current
 * Parameters. If rules are null or selection throws, nothing is applied and only the current
 * parameters are read.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.builder.CameraHandle;
import app.builder.RequestBuilder2;
import app.camera.config.CameraConfig;
import app.camera.config.CameraConfigRules;
import app.camera.config.ConfigOperator;
import app.camera.error.CameraError;
import app.camera.error.ErrorReporter;
import app.camera2.Range;
import app.camera2.Size;
import app.format.TextJoiner;
import app.liveness.DispatchHolder;
import app.util.Logger;
import text.StringBuilderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraConfigurator {
    public RequestBuilder2 zoomController;

    public CameraV1Device device;

    public CameraConfigurator(RequestBuilder2 zoomController, CameraV1Device device) {
        this.zoomController = zoomController;
        this.device = device;
    }

    /**
     * 根据规则选择并应用摄像头配置参数
     *
     * @param rules 配置规则
     *
     * @return 应用后的配置
     */
    public final CameraConfig applyConfig(CameraConfigRules rules) {
        CameraConfig cameraConfig = null;
        DispatchHolder target = new DispatchHolder(device);
        try {
            if (rules != null) {
                cameraConfig = new CameraConfig();
                // A ratio of -1 marks zoom as not to be set when the device reports zoom as
                // unsupported.
                float zoomRatio = ((CameraV1Device) target.target).settings.zoomSupported ? rules.zoomRatio : -1.f;
                cameraConfig.setZoom(zoomRatio);
                String flashMode = rules.flashModeSelector.select(((CameraV1Device) target.target).settings.flashModes,
                        (CameraHandle) target.target);
                // A null pick leaves the key unset, so the matching operator later skips that
                // parameter. The same holds for each selection below.
                if (flashMode != null) {
                    cameraConfig.values.put(CameraConfig.Key.FLASH_MODE, flashMode);
                }
                String focusMode = rules.focusModeSelector.select(((CameraV1Device) target.target).settings.focusModes,
                        (CameraHandle) target.target);
                if (focusMode != null) {
                    cameraConfig.values.put(CameraConfig.Key.FOCUS_MODE, focusMode);
                }
                Size pictureSize = rules.pictureSizeSelector.select(((CameraV1Device) target.target).settings.pictureSizes,
                        (CameraHandle) target.target);
                if (pictureSize != null) {
                    cameraConfig.values.put(CameraConfig.Key.PICTURE_SIZE, pictureSize);
                }
                Size videoSize = rules.videoSizeSelector.select(((CameraV1Device) target.target).settings.videoSizes,
                        (CameraHandle) target.target);
                if (videoSize != null) {
                    cameraConfig.values.put(CameraConfig.Key.VIDEO_SIZE, videoSize);
                }
                Size previewSize = rules.previewSizeSelector.select(((CameraV1Device) target.target).settings.previewSizes,
                        (CameraHandle) target.target);
                if (previewSize != null) {
                    cameraConfig.values.put(CameraConfig.Key.PREVIEW_SIZE, previewSize);
                }
                Range fpsRange = rules.fpsRangeSelector.select(((CameraV1Device) target.target).settings.fpsRanges,
                        (CameraHandle) target.target);
                if (fpsRange != null) {
                    cameraConfig.values.put(CameraConfig.Key.FPS, fpsRange);
                }
                Logger.debug("V1ConfigSelector", "get camera config:" + cameraConfig.toString());
            }
        } catch (final Exception e) {
            // Selection errors are reported with code 21, and the partial config is discarded, so
            // the code below takes the read-only path.
            ErrorReporter.report(CameraError.of(21, "read parameter error", e));
            cameraConfig = null;
        }
        // These parameters are read before anything is applied. They serve the read-only return
        // and supply the max zoom divisor used further down.
        Camera.Parameters parameters = device.camera.getParameters();
        if (cameraConfig == null) {
            cameraConfig = new CameraConfig();
            readParameters(cameraConfig, parameters);
            return cameraConfig;
        }
        Logger.debug("V1ConfigOperator", "start camera config.");
        CameraConfigContext context = new CameraConfigContext(cameraConfig, rules);
        CameraV1Device cameraV1Device = device;
        List<ParameterOperator> operators = new ArrayList<>();
        CameraConfig config = context.config;
        // The built-in operators run in this order: focus, flash, preview size, picture size, then
        // fps. Extra operators from the rules follow them.
        FocusModeOperator focusModeOperator = new FocusModeOperator(context, config);
        if (!operators.contains(focusModeOperator)) {
            operators.add(focusModeOperator);
        }
        FlashModeOperator flashModeOperator = new FlashModeOperator(context, config);
        if (!operators.contains(flashModeOperator)) {
            operators.add(flashModeOperator);
        }
        PreviewSizeOperator previewSizeOperator = new PreviewSizeOperator(context, config);
        if (!operators.contains(previewSizeOperator)) {
            operators.add(previewSizeOperator);
        }
        PictureSizeOperator pictureSizeOperator = new PictureSizeOperator(context, config);
        if (!operators.contains(pictureSizeOperator)) {
            operators.add(pictureSizeOperator);
        }
        FpsRangeOperator fpsRangeOperator = new FpsRangeOperator(context, config);
        if (!operators.contains(fpsRangeOperator)) {
            operators.add(fpsRangeOperator);
        }
        List<ConfigOperator> extraOperators = context.rules.operators;
        if (extraOperators != null && extraOperators.size() > 0) {
            // Extra operators are walked from the end of the list backwards. Only
            // ParameterOperator instances are added, and none that is already in the list.
            for (int i = extraOperators.size() - 1; i >= 0; i--) {
                ConfigOperator next = extraOperators.get(i);
                if (next instanceof ParameterOperator) {
                    ParameterOperator parameterOperator = (ParameterOperator) next;
                    if (parameterOperator != null && !operators.contains(parameterOperator)) {
                        operators.add(parameterOperator);
                    }
                }
            }
        }
        Camera camera = cameraV1Device.camera;
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        int failIndex = -1;
        Exception exception = null;
        // 每个参数单独设置，失败时只记录最后一次失败
        for (int i2 = 0; i2 < operators.size(); i2++) {
            // Fresh parameters are fetched for every operator, so a value the camera rejected is
            // not sent again with the next operator's change. One failure does not stop the rest.
            Camera.Parameters parameters2 = camera.getParameters();
            try {
                ParameterOperator parameterOperator2 = operators.get(i2);
                parameterOperator2.apply(parameters2, cameraV1Device);
                camera.setParameters(parameters2);
            } catch (Exception e2) {
                failIndex = i2;
                exception = e2;
            }
        }
        if (exception != null) {
            // Only the index and exception of the last failing operator reach the report, with
            // code 22. Earlier failures are overwritten.
            ErrorReporter.report(new CameraError(22, TextJoiner.join("set some parameter failed:", failIndex), exception,
                    "type_normal"));
        }
        Logger.info("V1ParasOperator", StringBuilderFactory.create("set config success. use time:")
                .append(java.lang.System.currentTimeMillis() - currentTimeMillis).toString());
        Object zoomValue = cameraConfig.values.get(CameraConfig.Key.ZOOM);
        float zoom_ratio;
        if (zoomValue == null) {
            zoom_ratio = -1.0f;
        } else {
            zoom_ratio = (Float) zoomValue;
        }
        if (zoom_ratio >= 0.0f) {
            RequestBuilder2 controller = this.zoomController;
            // The stored ratio is divided by the max zoom captured before configuration. It is
            // then clamped to 0..1 and multiplied by the camera's current max zoom. For example,
            // ratio 2.0 with max 10 gives 0.2, and setZoom(2).
            float maxZoom = zoom_ratio / parameters.getMaxZoom();
            // This throws outside any try if the controller is null or not a ZoomOperatorV1.
            Objects.requireNonNull((ZoomOperatorV1) controller);
            if (maxZoom != -1.0f) {
                CameraV1Device cameraWrapper = ((ZoomOperatorV1) controller).device;
                Logger.info("V1ZoomOperator", "take scale:" + maxZoom);
                try {
                    Camera.Parameters parameters3 = cameraWrapper.camera.getParameters();
                    if (!parameters3.isZoomSupported()) {
                        Logger.info("V1ZoomOperator", "zoom unsupported");
                    } else {
                        int maxZoom2 = parameters3.getMaxZoom();
                        if (maxZoom > 1.0f) {
                            maxZoom = 1.0f;
                        }
                        if (maxZoom < 0.0f) {
                            maxZoom = 0.0f;
                        }
                        parameters3.setZoom((int) (maxZoom * ((float) maxZoom2)));
                        cameraWrapper.camera.setParameters(parameters3);
                        Logger.info("V1ZoomOperator", "take scale success.");
                    }
                } catch (Exception e3) {
                    ErrorReporter.report(CameraError.of(63, "set zoom failed", e3));
                }
            }
        }
        // The config is rebuilt from the camera after all setting, so the caller sees the values
        // the camera accepted rather than the requested ones.
        readParameters(cameraConfig, device.camera.getParameters());
        return cameraConfig;
    }

    /**
     * 读取摄像头配置参数
     *
     * @param config 配置
     * @param parameters 参数
     *
     * @return 传入的配置
     */
    public final CameraConfig readParameters(CameraConfig config, Camera.Parameters parameters) {
        // getPreviewFpsRange fills the array with the min and max preview fps.
        int[] supportedFpsRanges = new int[2];
        parameters.getPreviewFpsRange(supportedFpsRanges);
        Range range = new Range(supportedFpsRanges[0], supportedFpsRanges[1]);
        float zoom = -1.0f;
        if (parameters.isZoomSupported()) {
            // Zoom is stored as a fraction of the maximum: index 15 of max 30 gives 0.5.
            zoom = ((float) parameters.getZoom()) / ((float) parameters.getMaxZoom());
        }
        config.setZoom(parameters.getZoom());
        Size size = new Size(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
        config.values.put(CameraConfig.Key.PREVIEW_SIZE, size);
        Size size2 = new Size(parameters.getPictureSize().width, parameters.getPictureSize().height);
        config.values.put(CameraConfig.Key.PICTURE_SIZE, size2);
        String focusMode = parameters.getFocusMode();
        // Focus and flash modes are stored only when the camera returns a value; flash mode can be
        // null on devices without flash.
        if (focusMode != null) {
            config.values.put(CameraConfig.Key.FOCUS_MODE, focusMode);
        }
        String flashMode = parameters.getFlashMode();
        if (flashMode != null) {
            config.values.put(CameraConfig.Key.FLASH_MODE, flashMode);
        }
        // This is the last setZoom call here, so it passes the ratio, or -1 when zoom is
        // unsupported, after the raw zoom index passed above.
        config.setZoom(zoom);
        config.values.put(CameraConfig.Key.FPS, range);
        return config;
    }
}
