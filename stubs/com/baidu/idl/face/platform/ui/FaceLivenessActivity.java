/*
 * Stand-in for FaceLivenessActivity (com.baidu.idl.face.platform.ui, Baidu face liveness SDK UI), a
 * plain stand-in written from the app's callers: the liveness screen the app subclasses. There is
 * no liveness engine here (and the SDK's licence check refuses), so no frame is ever captured: when
 * the screen is shown, the session ends with DetectRemindCodeTimeout (the actions' time runs out
 * with no result) and no images, through onLivenessCompletion; if the subclass does not end the
 * screen then, it ends as cancelled.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    public static final String MESSAGE_UNAVAILABLE = "活体检测不可用";
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(MESSAGE_UNAVAILABLE);
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reported) {
            return;
        }
        reported = true;
        getWindow().getDecorView().post(() -> {
            onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, MESSAGE_UNAVAILABLE,
                    new HashMap<String, ImageInfo>(), new HashMap<String, ImageInfo>(), 0);
            if (!isFinishing()) {
                setResult(RESULT_CANCELED, new Intent().putExtra("data", MESSAGE_UNAVAILABLE));
                finish();
            }
        });
    }

    /** Told how the session ended, with the cropped and the source frames by name. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
    }
}
