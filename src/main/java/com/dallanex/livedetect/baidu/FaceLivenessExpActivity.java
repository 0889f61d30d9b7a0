package com.dallanex.livedetect.baidu;

import android.content.Intent;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import common.IntentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The face SDK's liveness screen, started by AssistantActivity for result. On success the best
 * cropped frame goes to IntentUtils and the result is OK; when detection times out the result is
 * cancelled with the SDK's message under "data".
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK) {
            IntentUtils.getInstance().imageBase64 = bestImage(base64ImageCropMap);
            setResult(RESULT_OK);
            finish();
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            setResult(RESULT_CANCELED, new Intent().putExtra("data", message));
            finish();
        }
    }

    /**
     * The SDK keys each frame as name_index_score; the frame with the highest score wins. Null
     * when there is no frame.
     */
    private static String bestImage(HashMap<String, ImageInfo> images) {
        if (images == null) {
            return null;
        }
        String best = null;
        float bestScore = -Float.MAX_VALUE;
        for (Map.Entry<String, ImageInfo> entry : images.entrySet()) {
            float score = 0f;
            String key = entry.getKey();
            try {
                score = Float.parseFloat(key.substring(key.lastIndexOf('_') + 1));
            } catch (NumberFormatException e) {
                // a key without a score counts as 0
            }
            if (entry.getValue() != null && score > bestScore) {
                bestScore = score;
                best = entry.getValue().getBase64();
            }
        }
        return best;
    }
}
