/*
 * Inflates the base face-verification layout and, for the SybeRoFragment subclass, builds the
 * live-detection screen inside its container. It looks up views, applies colors by color mode and
 * picks tip views by tip location. It then sets up the back and camera-switch buttons, creates the
 * detection session, chooses a Turing or system camera preview and starts with the front camera.
 * Every view after the container is looked up through findView, so containerLayout must be set
 * first. getColorSafe and getStringSafe return 0 or an empty string while the fragment is
 * detached.
 */
package app.sybero;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.R;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.HeadBorderView;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.PreviewFrameLayout;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.PreviewMask;

import app.camera.CameraSwitcher;
import app.camera2.CameraSlot;
import app.config.FaceConfig2;
import androidx.core.graphics.drawable.DrawableCompat;
import app.facedetect.DetectSession;
import galvilix.BackClickListener;
import app.evretro.CameraSwitchListener;
import app.evretro.FaceDetectCallback;
import app.evretro.SybeRoFragment;
import app.util.Logger;
import app.preview.TuringPreview;
import common.EventReporter;
import resources.ResourceUtils;
import app.turing.TuringPreviewHelper;

/**
 * Only SybeRoFragment may extend this: onCreateView casts this to it and fails with
 * ClassCastException otherwise.
 */
public abstract class BaseFaceFragment extends Fragment implements View.OnClickListener {
    public LinearLayout containerLayout;
    public LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before the cast because the inner layout is inflated through this field on the
        // same object.
        this.layoutInflater = inflater;
        // attachToRoot is false: root is handed back to the framework, and the inner content is
        // added to containerLayout instead.
        View root = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
        this.containerLayout = (LinearLayout) root.findViewById(R.id.wbcf_contain);
        SybeRoFragment fragment = (SybeRoFragment) this;
        String tag = SybeRoFragment.TAG;
        Logger.info(tag, "setFragmentView");
        // Inflated with a null parent, so the next line sets both dimensions to -1 (MATCH_PARENT)
        // to fill the container.
        View content = fragment.layoutInflater.inflate(R.layout.wbcf_fragment_face_live, null);
        content.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        fragment.containerLayout.addView(content);
        // When this is false, only a warning is logged and root is returned with the inner layout
        // added but none of the view setup below done.
        if (fragment.ytInitSuccess) {
            Logger.info(tag, "init yt success,go to next!");
            Logger.info(tag, "initView");
            fragment.headBorderView = (HeadBorderView) fragment.findView(R.id.wbcf_live_preview_bottom);
            HeadBorderView borderView;
            int borderColor;
            // colorMode must be non-null here because equals is called on it. Custom mode passes
            // the custom verify color to d and the custom initial border to c. Black mode passes
            // the black guide color to d. Any other mode skips d. All non-custom modes use the
            // standard initial border.
            if (fragment.faceConfig.colorMode.equals("custom")) {
                fragment.headBorderView.d(fragment.getColorSafe(R.color.wbcf_custom_verify_bg));
                borderView = fragment.headBorderView;
                borderColor = R.color.wbcf_custom_initial_border;
            } else {
                if (fragment.faceConfig.colorMode.equals("black")) {
                    fragment.headBorderView.d(fragment.getColorSafe(R.color.wbcf_guide_black_bg));
                }
                borderView = fragment.headBorderView;
                borderColor = R.color.wbcf_initial_border;
            }
            // Both branches set borderView and borderColor, so this one call covers them all.
            borderView.c(fragment.getColorSafe(borderColor));
            fragment.headBorderView.setWbCloudFacePathListener(fragment);
            fragment.previewFrameLayout = (PreviewFrameLayout) fragment.findView(R.id.wbcf_live_preview_layout);
            // 4:3 preview ratio.
            fragment.previewFrameLayout.setAspectRatio(1.3333333333333333);
            fragment.commandHeightView = (View) fragment.findView(R.id.wbcf_command_height);
            fragment.lightHeightView = (View) fragment.findView(R.id.wbcf_light_height);
            fragment.toastHeightView = (View) fragment.findView(R.id.wbcf_toast_height);
            fragment.lightPyrView = (TextView) fragment.findView(R.id.wbcf_light_pyr_tv);
            fragment.lightPercentView = (TextView) fragment.findView(R.id.wbcf_light_percent_tv);
            fragment.longTipBackground = (RelativeLayout) fragment.findView(R.id.wbcf_customer_long_tip_bg);
            fragment.longTipView = (TextView) fragment.findView(R.id.wbcf_customer_long_tip);
            fragment.longTipBackground.setVisibility(View.GONE);
            fragment.longTipView.setVisibility(View.GONE);
            // The long tip appears only when showLongTip is exactly "1" and longTip is non-empty.
            // Otherwise both views stay GONE from the lines above, and longTipShown is not set
            // here.
            String showLongTip = fragment.faceConfig.showLongTip;
            if (showLongTip != null && showLongTip.equals("1")) {
                Logger.info(tag, "enable show long Tip!");
                String longTip = fragment.faceConfig.longTip;
                if (!TextUtils.isEmpty(longTip)) {
                    Logger.info(tag, "show long Tip!");
                    fragment.longTipShown = true;
                    fragment.longTipBackground.setVisibility(View.VISIBLE);
                    fragment.longTipView.setVisibility(View.VISIBLE);
                    fragment.longTipView.setText(longTip);
                }
            }
            // The tip location decides which of the two text views carries the main tip
            int tipLocation = fragment.faceConfig.tipLocation;
            // Values other than 0 and 1 assign neither field here, so both must already hold views
            // before the setTextSize calls below.
            if (tipLocation == 1) {
                fragment.secondaryTipView = (TextView) fragment.findView(R.id.wbcf_live_tip_tv);
                fragment.primaryTipView = (TextView) fragment.findView(R.id.wbcf_customer_tip);
            } else if (tipLocation == 0) {
                fragment.primaryTipView = (TextView) fragment.findView(R.id.wbcf_live_tip_tv);
                fragment.secondaryTipView = (TextView) fragment.findView(R.id.wbcf_customer_tip);
            }
            fragment.willTipView = (TextView) fragment.findView(R.id.wbcf_will_tip);
            // Unit 2 is scaled pixels: 22sp for the primary tip and 18sp for the secondary.
            fragment.primaryTipView.setTextSize(2, 22.0F);
            fragment.secondaryTipView.setTextSize(2, 18.0F);
            fragment.backButton = (ImageView) fragment.findView(R.id.wbcf_live_back);
            fragment.backButton.setOnClickListener(new BackClickListener(fragment));
            fragment.networkRetryTipView = (TextView) fragment.findView(R.id.wbcf_network_retry_tip);
            // The retry, network and answer-failure views take their texts from verifySdk.config
            // and all start GONE.
            fragment.networkRetryTipView.setText(fragment.verifySdk.config.customTexts.kyc_network_retry);
            fragment.networkRetryTipView.setVisibility(View.GONE);
            fragment.willNetworkTipView = (TextView) fragment.findView(R.id.wbcf_will_network_tip);
            fragment.willNetworkTipView.setText(fragment.verifySdk.config.willNetworkTip);
            fragment.willNetworkTipView.setVisibility(View.GONE);
            fragment.answerTipBackground = (RelativeLayout) fragment.findView(R.id.wbcf_will_answer_tip_bg);
            fragment.answerTipBackground.setVisibility(View.GONE);
            fragment.answerFailView = (TextView) fragment.findView(R.id.wbcf_will_answer_fail_tv);
            fragment.answerFailView.setText(fragment.verifySdk.config.answerFailTip);
            fragment.answerFailView.setVisibility(View.GONE);
            fragment.updateTipLayout();
            Activity activity = fragment.getActivity();
            // mutate gives this wrapped drawable its own state, so the tint stays off other uses
            // of the same resource. Modes other than white and custom leave the icon untinted.
            Drawable backIcon = DrawableCompat.wrap(ResourceUtils.Compat.getDrawable(activity, R.mipmap.wbcf_back)).mutate();
            if ("white".equals(fragment.faceConfig.colorMode)) {
                backIcon.setTint(fragment.getColorSafe(R.color.wbcf_guide_black_bg));
            } else if ("custom".equals(fragment.faceConfig.colorMode)) {
                backIcon.setTint(fragment.getColorSafe(R.color.wbcf_custom_verify_back_tint));
            }
            fragment.backButton.setImageDrawable(backIcon);
            // liveType "2" matches only exactly, while the next branch takes any liveType
            // containing "3", such as "3" or "13". When switching is enabled, a non-black mode
            // tints the switch icon with the black guide color, and black mode keeps the icon as
            // loaded. When switching is disabled, the button is hidden.
            if (fragment.liveType.equals("2")) {
                ImageView switchButton = fragment.switchCameraButton = (ImageView) fragment.findView(R.id.wbcf_change_cam_facing);
                FaceConfig2 config = fragment.faceConfig;
                if (config.cameraSwitchEnabled) {
                    if (!config.colorMode.equals("black")) {
                        Drawable switchIcon = DrawableCompat.wrap(ResourceUtils.Compat.getDrawable(fragment.getActivity(), R.mipmap.wbcf_change_camera_facing))
                                .mutate();
                        switchIcon.setTint(fragment.getColorSafe(R.color.wbcf_guide_black_bg));
                        fragment.switchCameraButton.setImageDrawable(switchIcon);
                    }
                    fragment.switchCameraButton.setVisibility(View.VISIBLE);
                    fragment.switchCameraButton.setOnClickListener(new CameraSwitchListener(fragment));
                } else {
                    switchButton.setVisibility(View.GONE);
                }
            } else if (fragment.liveType.contains("3")) {
                // previewMask is looked up only on this branch.
                fragment.previewMask = (PreviewMask) fragment.findView(R.id.wbcf_live_preview_mask);
            }
            fragment.cameraPreview = fragment.previewFrameLayout.a();
            fragment.statusTracker.reset();
            Logger.info(tag, "init FaceDetect!");
            FaceDetectCallback detectCallback = new FaceDetectCallback(fragment);
            // The listener and fragment links are set on the session right after it is built.
            DetectSession session = new DetectSession(fragment.applicationContext, fragment.faceEngine, detectCallback);
            fragment.detectSession = session;
            session.detectListener = fragment.detectListener;
            session.fragment = fragment;
            Logger.info(tag, "\u521d\u59cb\u5316\u76f8\u673a\u914d\u7f6e");
            EventReporter reporter;
            Activity reportActivity;
            String eventName;
            // Each branch only chooses the reporter, activity and event name, so the single
            // trackEvent call records which preview was set up. The Turing branch links the
            // preview back to its helper and passes it to cameraPreview.a. The system branch
            // passes null.
            if (fragment.verifySdk.config.isTuringPreviewEnabled()) {
                Logger.debug(tag, "init turing preview");
                TuringPreviewHelper helper = new TuringPreviewHelper();
                fragment.turingPreviewHelper = helper;
                TuringPreview preview = helper.createPreview();
                fragment.turingPreview = preview;
                preview.helper = fragment.turingPreviewHelper;
                fragment.cameraPreview.a(preview);
                reporter = EventReporter.getInstance();
                reportActivity = fragment.getActivity();
                eventName = "facepage_turing_preview";
            } else {
                Logger.debug(tag, "init system preview");
                fragment.cameraPreview.a(null);
                reporter = EventReporter.getInstance();
                reportActivity = fragment.getActivity();
                eventName = "facepage_system_preview";
            }
            reporter.trackEvent(reportActivity, eventName, null, null);
            // The same FRONT value goes to setCameraFacing and to the CameraSwitcher, together
            // with cameraOptions.
            CameraSlot facing = CameraSlot.FRONT;
            fragment.setCameraFacing(facing);
            fragment.cameraSwitcher = new CameraSwitcher(facing, fragment.cameraOptions);
        } else {
            Logger.warn(tag, "init yt failed! finish!");
        }
        // Root is returned in both outcomes of the init check.
        return root;
    }

    /**
     * Searches only containerLayout, so it works only after onCreateView has assigned that field.
     * The return type is inferred from the caller's target type.
     */
    public <T extends View> T findView(int id) {
        return this.containerLayout.findViewById(id);
    }

    /**
     * While the fragment is not added, resources are not read and 0 is returned, which as an ARGB
     * color int is fully transparent.
     */
    public int getColorSafe(int colorRes) {
        if (this.isAdded()) {
            return this.getResources().getColor(colorRes);
        } else {
            Logger.warn("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return 0;
        }
    }

    /**
     * While the fragment is not added, resources are not read and an empty string is returned.
     */
    public String getStringSafe(int stringRes) {
        if (this.isAdded()) {
            return this.getString(stringRes);
        } else {
            Logger.warn("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return "";
        }
    }
}
