package app.camera3;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 捕获阶段提供
 */
public interface CaptureStageProvider {
    /**
     * 获取捕获阶段
     *
     * @return List<CaptureStage>
     */
    @NonNull
    List<CaptureStage> getCaptureStages();
}
