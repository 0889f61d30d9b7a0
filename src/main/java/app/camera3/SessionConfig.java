/*
 * Holds one capture session's setup: its surfaces, device and session state callbacks, capture
 * callbacks, implementation options and a CaptureSettings built from the builder. A Builder is
 * filled by the OptionUnpacker stored in a UseCaseSettings, or directly through the public
 * collections of BaseBuilder, and build() then turns those collections into read-only lists.
 */
package app.camera3;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * CameraX会话配置
 */
public final class SessionConfig {

    private final List<CameraSurface> surfaces;
    private final List<CameraDevice.StateCallback> deviceStateCallbacks;
    private final List<CameraCaptureSession.StateCallback> sessionStateCallbacks;
    private final List<CaptureCallback> cameraCaptureCallbacks;
    private final List<Object> implementationOptions;
    private final CaptureSettings sessionConfig;

    public SessionConfig(
            @NonNull List<CameraSurface> surfaces,
            @NonNull List<CameraDevice.StateCallback> deviceStateCallbacks,
            @NonNull List<CameraCaptureSession.StateCallback> sessionStateCallbacks,
            @NonNull List<CaptureCallback> cameraCaptureCallbacks,
            @NonNull List<Object> implementationOptions,
            @NonNull CaptureSettings sessionConfig) {

        // Each list is wrapped in a read-only view of the list passed in, not a copy, so it
        // reflects later changes to that list.
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.deviceStateCallbacks = Collections.unmodifiableList(deviceStateCallbacks);
        this.sessionStateCallbacks = Collections.unmodifiableList(sessionStateCallbacks);
        this.cameraCaptureCallbacks = Collections.unmodifiableList(cameraCaptureCallbacks);
        this.implementationOptions = Collections.unmodifiableList(implementationOptions);
        this.sessionConfig = sessionConfig;
    }

    /**
     * 将配置中的参数设置到Builder上
     */
    public interface OptionUnpacker {
        /**
         * unpack fills the given builder from the config's options; from() creates the builder and
         * calls this once.
         */
        void unpack(@NonNull UseCaseSettings<?> config,
                @NonNull Builder builder);
    }

    /**
     * Builder for a {@link SessionConfig}.
     */
    public static class Builder extends BaseBuilder {

        /** Builds the SessionConfig */
        @NonNull
        public SessionConfig build() {
            // Surfaces are copied from a HashSet, so duplicates are gone and order follows the
            // set's iteration; the other lists are passed as the builder's own, so later builder
            // changes show in the built config.
            return new SessionConfig(
                    new ArrayList<>(surfaces),
                    deviceStateCallbacks,
                    sessionStateCallbacks,
                    cameraCaptureCallbacks,
                    implementationOptions,
                    configBuilder.build());
        }

        /** Creates a builder from a use case config */
        @SuppressWarnings("unchecked")
        @NonNull
        public static SessionConfig.Builder from(@NonNull UseCaseSettings<?> config) {
            // The null default turns an absent unpacker option into the IllegalStateException
            // below instead of a lookup failure.
            OptionUnpacker optionUnpacker =
                    config.retrieveOptionOrDefault(UseCaseSettings.OPTION_SESSION_CONFIG_UNPACKER, null);
            if (optionUnpacker != null) {
                SessionConfig.Builder builder = new SessionConfig.Builder();
                optionUnpacker.unpack(config, builder);
                return builder;
            } else {
                // The message names the config through getTargetName, called with
                // config.toString() as its argument.
                throw new IllegalStateException(
                        "Implementation is missing option unpacker for "
                                + config.getTargetName(config.toString()));
            }
        }
    }

    /**
     * Builder的基础数据
     */
    public static class BaseBuilder {
        /**
         * A HashSet, so adding the same CameraSurface twice keeps one entry, judged by its equals
         * and hashCode.
         */
        public final Set<CameraSurface> surfaces = new HashSet<>();

        /**
         * 创建ConfigBuilder
         */
        public final CaptureSettings.Builder configBuilder = new CaptureSettings.Builder();

        /**
         * 存放deviceStateCallbacks
         */
        public final List<CameraDevice.StateCallback> deviceStateCallbacks = new ArrayList<>();
        /**
         * 存放sessionStateCallbacks
         */
        public final List<CameraCaptureSession.StateCallback> sessionStateCallbacks =
                new ArrayList<>();
        /**
         * 存放cameraCaptureCallbacks
         */
        public final List<CaptureCallback> cameraCaptureCallbacks = new ArrayList<>();
        /**
         * 存放implementationOptions
         */
        public final List<Object> implementationOptions = new ArrayList<>();
    }
}
