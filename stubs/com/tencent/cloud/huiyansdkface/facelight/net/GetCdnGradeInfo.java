/*
 * Stand-in for GetCdnGradeInfo (com.tencent.cloud.huiyansdkface.facelight.net, Tencent cloud face-verify SDK), a plain stand-in for a class the SDK
 * holds and the tree names, written from the app's callers: the grade configuration the SDK fetches (its response and per-app-id overrides).
 */
package com.tencent.cloud.huiyansdkface.facelight.net;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;

import java.util.List;
import java.util.Map;

public class GetCdnGradeInfo {

    private GetCdnGradeInfo() {
    }

    /** The grade configuration (JSON), as the SDK reads it; values are text unless typed otherwise. */
    public static class GetGradeInfoResponse {
        public String actCheckNextTime;
        public String androidEyeOpenRate;
        public String androidFaceAreaMax;
        public String androidFaceAreaMin;
        public String androidFacePitchMax;
        public String androidFacePitchMin;
        public String androidFacePointsPercent;
        public String androidFacePointsVis;
        public String androidFaceRollMax;
        public String androidFaceRollMin;
        public String androidFaceYawMax;
        public String androidFaceYawMin;
        public String androidLightScore;
        public String androidLuxDefault;
        public String authBackVisibleTime;
        public String camTokenWaitTime;
        public String dialogType;
        public String encodeOutOfTime;
        public String enterDetectWaitTime;
        public String gradeQueryInterval;
        public String gradeRetryCount;
        public String gradeTimeoutInterval;
        public String isCamCanRetry;
        public String isDetectCloseEye;
        public String isGm;
        public String kyc_auth_popup_tip;
        public String kyc_auth_tip_know_and_agree;
        public String kyc_auth_tip_line1;
        public String kyc_auth_tip_line2;
        public String kyc_auth_tip_line3;
        public String kyc_auth_tip_read_and_agree;
        public String kyc_auth_tip_refuse_no_use;
        public String kyc_auth_tip_use_cam_mic_reason;
        public String kyc_auth_tip_use_cam_reason;
        public String kyc_auth_tip_user_auth;
        public String kyc_dialog_no;
        public String kyc_dialog_text;
        public String kyc_dialog_title;
        public String kyc_dialog_yes;
        public String outOfTime;
        public String previewVoiceTime;
        public String recordTime;
        public String recordYTVideo;
        public String returnUserImage;
        public String skipGuideTipVoice;
        public String turingTime;
        public String uploadYTVideo;
        public String useTuringSDK_and;
        public String verifyBackVisibleTime;
        public String willAsrAnswerRetryCount;
        public String willAsrErrorTip;
        public String willAsrNetworkTip;
        public String willAsrShowErrorTipTime;
        public String willAsrShowNetworkTipTime;
        public String willAsrTimeoutInterval;
        public String willAsrTimeoutRetryCount;
        public String willUploadTimeoutInterval;
        public String willVideoBitRateFactor;
        public String willVideoTimeoutInterval;
        public String will_pass_play_volume_check;
        public String will_screenshot;
        public String will_service_answer_no_volume_tip;
        public String will_service_mute_timeout;
        public String will_service_play_audio_lowest_volume;
        public String will_service_play_mode_wait_time_and;
        public String will_service_play_no_volume_tip;
        public String will_service_screenshot_time;
        public String will_service_volume_detect_minlevel_and;
        public String will_service_volume_detect_waittime;
        public String will_service_volume_turnup_level;
        public String ytVideoValidFrames;
        public int androidHighPixelThreshold;
        public boolean androidUseHighPixelNew;
        public List<String> recordList;
        public List<String> androidBanTuringVersion;
        public List<String> androidBanTuringList;
        public List<String> notPlayVoiceList;
        public Map<String, WbUiTips> languageSet;
        public specialSet[] specialAppIdSet;
    }

    /** Overrides for the app ids listed in appIdSet. */
    public static class specialSet {
        public List<String> appIdSet;
        public String actCheckNextTime;
        public String androidFaceAreaMax;
        public String androidFaceAreaMin;
        public String androidFacePitchMax;
        public String androidFacePitchMin;
        public String androidFacePointsPercent;
        public String androidFacePointsVis;
        public String androidFaceRollMax;
        public String androidFaceRollMin;
        public String androidFaceYawMax;
        public String androidFaceYawMin;
        public String authBackVisibleTime;
        public String camTokenWaitTime;
        public String dialogType;
        public String enterDetectWaitTime;
        public String gradeTimeoutInterval;
        public String isCamCanRetry;
        public String isDetectCloseEye;
        public String isGm;
        public String kyc_auth_popup_tip;
        public String kyc_auth_tip_know_and_agree;
        public String kyc_auth_tip_line1;
        public String kyc_auth_tip_line2;
        public String kyc_auth_tip_line3;
        public String kyc_auth_tip_read_and_agree;
        public String kyc_auth_tip_refuse_no_use;
        public String kyc_auth_tip_use_cam_mic_reason;
        public String kyc_auth_tip_use_cam_reason;
        public String kyc_auth_tip_user_auth;
        public String kyc_dialog_no;
        public String kyc_dialog_text;
        public String kyc_dialog_title;
        public String kyc_dialog_yes;
        public String outOfTime;
        public String recordTime;
        public String recordYTVideo;
        public String returnUserImage;
        public String skipGuideTipVoice;
        public String turingTime;
        public String uploadYTVideo;
        public String useTuringSDK_and;
        public String verifyBackVisibleTime;
        public String willAsrAnswerRetryCount;
        public String willAsrErrorTip;
        public String willAsrNetworkTip;
        public String willAsrShowErrorTipTime;
        public String willAsrShowNetworkTipTime;
        public String willAsrTimeoutInterval;
        public String willAsrTimeoutRetryCount;
        public String willUploadTimeoutInterval;
        public String willVideoBitRateFactor;
        public String willVideoTimeoutInterval;
        public String will_pass_play_volume_check;
        public String will_screenshot;
        public String will_service_answer_no_volume_tip;
        public String will_service_mute_timeout;
        public String will_service_play_audio_lowest_volume;
        public String will_service_play_mode_wait_time_and;
        public String will_service_play_no_volume_tip;
        public String will_service_screenshot_time;
        public String will_service_volume_detect_minlevel_and;
        public String will_service_volume_detect_waittime;
        public String will_service_volume_turnup_level;
        public String ytVideoValidFrames;
        public int androidHighPixelThreshold;
    }
}

