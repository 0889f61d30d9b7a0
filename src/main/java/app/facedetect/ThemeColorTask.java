/*
 * A Runnable that applies the session's configured colour mode to the face view. It picks the
 * tips-text and border colours from resources according to colorMode and sets them on the view,
 * which must be a SybeRoFragment.
 */
package app.facedetect;

import app.evretro.SybeRoFragment;

import com.tencent.cloud.huiyansdkface.R;

/**
 *<p>Title: ThemeColorTask.java </p>
 *<p>Description: 设置主题颜色事件</p>
 */
public class ThemeColorTask implements Runnable {

    public final DetectSession host;

    public ThemeColorTask(DetectSession detectSession) {
        host = detectSession;
    }

    @Override
    public void run() {
        // Without a face view the task does nothing.
        if (host.faceView == null) {
            return;
        }

        int colorTips, colorPanel;
        // The literal comes first in each comparison, so a null colorMode matches no branch
        // instead of throwing; any value other than black, white or custom also leaves the colours
        // unchanged.
        if ("black".equals(host.sdkConfig.settings.colorMode)) {
            colorTips = host.context.getResources().getColor(R.color.wbcf_white);
            ((SybeRoFragment) host.faceView).setTipsTextColor(colorTips);

            // The black and white modes share the same blue border colour; only custom uses its
            // own border resource.
            colorPanel = host.context.getResources().getColor(R.color.wbcf_sdk_base_blue);
            ((SybeRoFragment) host.faceView).setBorderColor(colorPanel);
        } else if ("white".equals(host.sdkConfig.settings.colorMode)) {
            colorTips = host.context.getResources().getColor(R.color.wbcf_black_text);
            ((SybeRoFragment) host.faceView).setTipsTextColor(colorTips);

            colorPanel = host.context.getResources().getColor(R.color.wbcf_sdk_base_blue);
            ((SybeRoFragment) host.faceView).setBorderColor(colorPanel);
        } else if ("custom".equals(host.sdkConfig.settings.colorMode)) {
            colorTips = host.context.getResources().getColor(R.color.wbcf_custom_tips_text);
            ((SybeRoFragment) host.faceView).setTipsTextColor(colorTips);

            colorPanel = host.context.getResources().getColor(R.color.wbcf_custom_border);
            ((SybeRoFragment) host.faceView).setBorderColor(colorPanel);
        }
    }
}
