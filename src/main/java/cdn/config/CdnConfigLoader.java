/*
 * Loads face-verification settings from a JSON document into one shared GradeConfig. The JSON
 * comes from a copy cached in preferences, or from a built-in default when no copy is cached.
 * loadConfig picks the source, parseResponse turns it into a GetGradeInfoResponse, and applyConfig
 * copies fields in layers: top-level values, then device-model and OS-version lists, then
 * per-language UI tips, then overrides from every specialAppIdSet entry whose list holds the
 * current app id, then derived flags. The Turing SDK is started from inside applyConfig, only
 * after every layer that can disable it has run.
 */
package cdn.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.net.GetCdnGradeInfo;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.turingcam.TuringFaceBuilder;
import com.tencent.turingcam.TuringFaceDefender;

import java.util.List;
import java.util.Objects;

import json.JsonMapper;
import json.JsonParseException;
import logging.Logger;
import storage.ConfigParser;
import storage.ConfigPrefs;
import app.callback.CardNumberMasker;
import ui.UiListener;

/**
 * Holds a single GradeConfig that applyConfig changes in place. Callers read the result from the
 * public config field once loadConfig returns.
 */
public class CdnConfigLoader {
    /**
     * Starts with GradeConfig's own defaults. The text and flag steps in applyConfig overwrite a
     * field only when the source carries a value for it. Keys the JSON leaves out therefore keep
     * what the field already held, including values left by an earlier applyConfig call on the
     * same instance.
     */
    public GradeConfig config = new GradeConfig();
    /**
     * Set by the first initTuringSdk call, whether or not the SDK was actually started, so every
     * later call returns at once.
     */
    public boolean turingInitialized;
    public UiListener listener;

    /**
     * Returns null for a null or empty string, and for JSON that JsonMapper rejects with
     * JsonParseException after its stack trace is printed. applyConfig treats null as "no config":
     * it changes no fields and only runs the Turing step.
     */
    public GetCdnGradeInfo.GetGradeInfoResponse parseResponse(String json) {
        Logger.info("GetCdnInfo", "parseStringToConfig");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JsonMapper jsonMapper = new JsonMapper();
        try {
            // The cast is needed because fromJson is called with the class object and its result
            // is cast back to GetGradeInfoResponse here.
            return (GetCdnGradeInfo.GetGradeInfoResponse) jsonMapper.fromJson(json, GetCdnGradeInfo.GetGradeInfoResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the JSON cached under preference key gradeInfo and falls back to the built-in default
     * only when that entry is missing or empty. A cached string that is present but fails to parse
     * reaches applyConfig as null, and the built-in default is not tried in that case. The
     * language argument is handed on unchanged and decides the UI tips and the voice setting.
     */
    public void loadConfig(Context context, String language) {
        Logger.info("GetCdnInfo", "checkDefaultOrLocalConfig");
        Logger.info("GetCdnInfo", "check local config is exist");
        // The new object is not kept; the read on the next line goes through the static field
        // ConfigPrefs.sharedPreferences rather than through this instance.
        new ConfigPrefs(context);
        // getString returns null when the key was never stored. TextUtils.isEmpty treats both null
        // and "" as empty, so either case takes the default branch.
        String localConfig = ConfigPrefs.sharedPreferences.getString("gradeInfo", null);
        if (TextUtils.isEmpty(localConfig)) {
            Logger.info("GetCdnInfo", "useDefaultConfig");
            new WbUiTips();
            // built-in default config
            GetCdnGradeInfo.GetGradeInfoResponse response = parseResponse(
                    "{\"name\":\"WbGradeInfo\",\"version\":\"1.1.10\",\"outOfTime\":\"30000\",\"turingTime\":\"5000\",\"recordTime\":\"1000\",\"authBackVisibleTime\":\"3000\",\"verifyBackVisibleTime\":\"6000\",\"dialogType\":\"2\",\"authStyle\":\"1\",\"authType\":\"1\",\"isDetectCloseEye\":\"1\",\"encodeOutOfTime\":\"1000\",\"useTuringSDK_iOS\":\"1\",\"useTuringSDK_and\":\"1\",\"iosBanTuringVerison\":[],\"androidBanTuringVersion\":[],\"iosBanTuringList\":[],\"androidBanTurdingList\":[],\"skipGuideTipVoice\":\"1\",\"recordYTVideo\":\"0\",\"uploadYTVideo\":\"1\",\"enterDetectWaitTime\":\"150\",\"ytVideoValidFrames\":\"10\",\"previewVoiceTime\":\"1600\",\"actCheckNextTime\":\"150\",\"iosEyeOpenRate\":\"0.2\",\"iosLightScore\":\"1000\",\"iosFaceAreaMin\":\"0.1\",\"iosFaceAreaMax\":\"0.5\",\"iosFaceYawMin\":\"-25\",\"iosFaceYawMax\":\"25\",\"iosFacePitchMin\":\"-25\",\"iosFacePitchMax\":\"25\",\"iosFaceRollMin\":\"-20\",\"iosFaceRollMax\":\"20\",\"iosFacePointsVis\":\"0.8\",\"iosFacePointsPercent\":\"0.4\",\"iosFaceLux\":\"-20\",\"androidEyeOpenRate\":\"0.2\",\"androidLightScore\":\"200\",\"androidLuxDefault\":\"150\",\"androidFaceAreaMin\":\"0.2\",\"androidFaceAreaMax\":\"0.5\",\"androidFaceYawMin\":\"-25\",\"androidFaceYawMax\":\"25\",\"androidFacePitchMin\":\"-25\",\"androidFacePitchMax\":\"25\",\"androidFaceRollMin\":\"-20\",\"androidFaceRollMax\":\"20\",\"androidFacePointsVis\":\"0.8\",\"androidFacePointsPercent\":\"0.4\",\"recordList\":[\"ZUK Z2131\",\"Lenovo X3c70\"],\"androidUseHighPixel\":true,\"highPixelAndroidVersionThresgold\":28,\"androidUseHighPixelNew\":false,\"androidHighPixelThreshold\":28,\"specialAppIdSet\":[{\"appIdSet\":[\"APP_ID_01\",\"APP_ID_02\",\"APP_ID_03\",\"APP_ID_04\",\"APP_ID_05\",\"APP_ID_06\",\"APP_ID_07\",\"APP_ID_08\",\"APP_ID_09\",\"APP_ID_10\"],\"iosFaceAreaMin\":\"0.15\",\"iosFaceAreaMax\":\"0.75\",\"androidFaceAreaMin\":\"0.13\",\"androidFaceAreaMax\":\"0.55\"},{\"appIdSet\":[\"APP_ID_11\"],\"highPixelAndroidVersionThresgold\":21},{\"appIdSet\":[\"APP_ID_12\"],\"androidFaceAreaMin\":\"0.23\"},{\"appIdSet\":[\"APP_ID_13\",\"APP_ID_14\",\"APP_ID_15\",\"APP_ID_16\",\"APP_ID_17\"],\"recordTime\":\"2000\"},{\"appIdSet\":[\"APP_ID_18\",\"APP_ID_19\",\"APP_ID_20\"],\"recordTime\":\"1001\"},{\"appIdSet\":[\"APP_ID_21\",\"APP_ID_22\",\"APP_ID_18\",\"APP_ID_19\",\"APP_ID_20\"],\"recordYTVideo\":\"1\"},{\"appIdSet\":[\"APP_ID_23\",\"APP_ID_24\",\"APP_ID_25\",\"APP_ID_26\",\"APP_ID_27\",\"APP_ID_28\",\"APP_ID_29\",\"APP_ID_30\",\"APP_ID_31\",\"APP_ID_32\",\"APP_ID_33\",\"APP_ID_34\",\"APP_ID_35\",\"APP_ID_36\",\"APP_ID_37\",\"APP_ID_38\",\"APP_ID_39\",\"APP_ID_40\"],\"authType\":\"0\"},{\"appIdSet\":[\"APP_ID_41\",\"APP_ID_42\",\"APP_ID_43\",\"APP_ID_44\",\"APP_ID_45\",\"APP_ID_46\",\"APP_ID_47\",\"APP_ID_48\",\"APP_ID_49\",\"APP_ID_50\",\"APP_ID_51\",\"APP_ID_52\",\"APP_ID_53\",\"APP_ID_21\",\"APP_ID_54\",\"APP_ID_55\",\"APP_ID_47\",\"APP_ID_56\",\"APP_ID_57\",\"APP_ID_13\",\"APP_ID_03\",\"APP_ID_04\",\"APP_ID_05\",\"APP_ID_06\",\"APP_ID_07\",\"APP_ID_08\",\"APP_ID_58\",\"APP_ID_59\",\"APP_ID_60\"],\"authStyle\":\"0\"},{\"appIdSet\":[\"APP_ID_61\",\"APP_ID_62\",\"APP_ID_42\",\"APP_ID_21\",\"APP_ID_22\",\"APP_ID_20\",\"APP_ID_13\"],\"useTuringSDK_iOS\":\"1\"},{\"appIdSet\":[\"APP_ID_63\",\"APP_ID_64\"],\"recordTime\":\"1000\",\"authStyle\":\"2\",\"recordYTVideo\":\"1\",\"iosFaceAreaMin\":\"0.1\",\"iosFaceAreaMax\":\"0.75\",\"androidFaceAreaMin\":\"0.1\",\"androidFaceAreaMax\":\"0.55\",\"useTuringSDK_iOS\":\"1\",\"highPixelAndroidVersionThresgold\":21}]}");
            // The default JSON goes through the same applyConfig path as a cached one, so its
            // specialAppIdSet entries are matched against Param.getAppId() in the same way.
            applyConfig(context, language, response);
        } else {
            // This path has no fallback: if the cached text cannot be parsed, response is null and
            // applyConfig only runs the Turing step.
            GetCdnGradeInfo.GetGradeInfoResponse response = parseResponse(localConfig);
            applyConfig(context, language, response);
        }
    }

    /**
     * Applies response to this.config in a fixed order that the later steps rely on. The order is:
     * text tips, model record list, Turing switch and bans, numbers, flags, language tips,
     * per-appId overrides, Turing start, then derived flags such as recordYtVideo,
     * detectCloseEyeEnabled, skipGuideTipVoice and use720p. A null response skips all of this
     * except the Turing start, which then follows whatever useTuringSdk already holds.
     */
    public final void applyConfig(Context context, String language, GetCdnGradeInfo.GetGradeInfoResponse response) {
        Logger.info("GetCdnInfo", "parseConfig");
        // Local alias for the same object, so every write below lands in the shared config field.
        GradeConfig config = this.config;
        if (response != null) {
            String cameraReason = response.kyc_auth_tip_use_cam_reason;
            String cameraAndAudioReason = response.kyc_auth_tip_use_cam_mic_reason;
            String agree = response.kyc_auth_tip_know_and_agree;
            String line1 = response.kyc_auth_tip_line1;
            String line2 = response.kyc_auth_tip_line2;
            String line3 = response.kyc_auth_tip_line3;
            String popUpTip = response.kyc_auth_popup_tip;
            String readTip = response.kyc_auth_tip_read_and_agree;
            String userTip = response.kyc_auth_tip_user_auth;
            String refuseTip = response.kyc_auth_tip_refuse_no_use;
            String dialogTitle = response.kyc_dialog_title;
            String dialogText = response.kyc_dialog_text;
            String dialogYes = response.kyc_dialog_yes;
            String dialogNo = response.kyc_dialog_no;
            String playNoVolumeTip = response.will_service_play_no_volume_tip;
            String answerNoVolumeTip = response.will_service_answer_no_volume_tip;
            String willAsrNetworkTip = response.willAsrNetworkTip;
            String willAsrErrorTip = response.willAsrErrorTip;
            // Text tips: any non-null value replaces the stored text, even an empty string,
            // because only null is tested. Null keeps the current text and logs a warning. The
            // same pattern repeats for every tip down to willAsrErrorTip.
            if (cameraReason != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_use_cam_reason=", cameraReason, "GetCdnInfo");
                config.authUseCamReason = cameraReason;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_use_cam_reason为空！use DEFAULT!");
            }
            if (cameraAndAudioReason != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_use_cam_mic_reason=", cameraAndAudioReason,
                        "GetCdnInfo");
                config.authUseCamMicReason = cameraAndAudioReason;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_use_cam_mic_reason为空！use DEFAULT!");
            }
            if (agree != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_know_and_agree=", agree, "GetCdnInfo");
                config.authKnowAndAgree = agree;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_know_and_agree为空！use DEFAULT!");
            }
            if (line1 != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_line1=", line1, "GetCdnInfo");
                config.authLine1 = line1;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_line1为空！use DEFAULT!");
            }
            if (line2 != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_line2=", line2, "GetCdnInfo");
                config.authLine2 = line2;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的kyc_auth_tip_line2为空！use DEFAULT!");
            }
            if (line3 != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_line3=", line3, "GetCdnInfo");
                config.authLine3 = line3;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的kyc_auth_tip_line3为空！use DEFAULT!");
            }
            if (popUpTip != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_popup_tip=", popUpTip, "GetCdnInfo");
                config.authPopupTip = popUpTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_popup_tip为空！use DEFAULT!");
            }
            if (readTip != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_read_and_agree=", readTip, "GetCdnInfo");
                config.authReadAndAgree = readTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_read_and_agree为空！use DEFAULT!");
            }
            if (userTip != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_user_auth=", userTip, "GetCdnInfo");
                config.authUserAuth = userTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_user_auth为空！use DEFAULT!");
            }
            if (refuseTip != null) {
                ValueLogger.logValue("cdn拉取到的auth_tip_refuse_no_use=", refuseTip, "GetCdnInfo");
                config.authRefuseNoUse = refuseTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的auth_tip_refuse_no_use为空！use DEFAULT!");
            }
            // The two volume tips follow the same null-only rule as the auth tips above, and so do
            // the two ASR tips further down.
            if (playNoVolumeTip != null) {
                ValueLogger.logValue("cdn拉取到的will_play_no_volume_tip=", playNoVolumeTip, "GetCdnInfo");
                config.playNoVolumeTip = playNoVolumeTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的will_play_no_volume_tip为空！use DEFAULT!");
            }
            if (answerNoVolumeTip != null) {
                ValueLogger.logValue("cdn拉取到的will_answer_no_volume_tip=", answerNoVolumeTip, "GetCdnInfo");
                config.answerNoVolumeTip = answerNoVolumeTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的will_answer_no_volume_tip为空！use DEFAULT!");
            }
            // The dialog strings are cut to fixed lengths: title 8 characters, text 15, and the
            // yes and no buttons 5 each. For example, the 10-character title "ABCDEFGHIJ" is
            // stored as "ABCDEFGH". The log line above still prints the full value.
            if (dialogTitle != null) {
                Logger.info("GetCdnInfo", "cdn拉取到的dialog_title=" + dialogTitle);
                if (dialogTitle.length() > 8) {
                    dialogTitle = dialogTitle.substring(0, 8);
                }
                config.dialogTitle = dialogTitle;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的dialog_title为空！use DEFAULT!");
            }
            if (dialogText != null) {
                Logger.info("GetCdnInfo", "cdn拉取到的dialog_text=" + dialogText);
                // A 20-character text keeps only characters 0 to 14. Text of 15 characters or
                // fewer is stored unchanged.
                if (dialogText.length() > 15) {
                    dialogText = dialogText.substring(0, 15);
                }
                config.dialogText = dialogText;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的dialog_text为空！use DEFAULT!");
            }
            if (dialogYes != null) {
                Logger.info("GetCdnInfo", "cdn拉取到的dialog_yes=" + dialogYes);
                // A button label longer than 5 characters is cut, so "Confirm" becomes "Confi".
                // The no button below follows the same rule.
                if (dialogYes.length() > 5) {
                    dialogYes = dialogYes.substring(0, 5);
                }
                config.dialogYes = dialogYes;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的dialog_yes为空！use DEFAULT!");
            }
            if (dialogNo != null) {
                Logger.info("GetCdnInfo", "cdn拉取到的dialog_no=" + dialogNo);
                if (dialogNo.length() > 5) {
                    dialogNo = dialogNo.substring(0, 5);
                }
                config.dialogNo = dialogNo;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的dialog_no为空！use DEFAULT!");
            }
            if (willAsrNetworkTip != null) {
                ValueLogger.logValue("cdn拉取到的willAsrNetworkTip=", willAsrNetworkTip, "GetCdnInfo");
                config.willAsrNetworkTip = willAsrNetworkTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取到的willAsrNetworkTip为空！use DEFAULT!");
            }
            if (willAsrErrorTip != null) {
                ValueLogger.logValue("cdn拉取到的willAsrErrorTip=", willAsrErrorTip, "GetCdnInfo");
                config.willAsrErrorTip = willAsrErrorTip;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取到的willAsrErrorTip为空！use DEFAULT!");
            }
            // All non-text settings are read here as raw strings. Each ConfigParser call further
            // down receives the raw string together with the field's present value, and its result
            // replaces that field.
            String outOfTime = response.outOfTime;
            String turingTime = response.turingTime;
            String recordTime = response.recordTime;
            String authBackVisibleTime = response.authBackVisibleTime;
            String verifyBackVisibleTime = response.verifyBackVisibleTime;
            String encodeOutOfTime = response.encodeOutOfTime;
            String isGm = response.isGm;
            String returnUserImage = response.returnUserImage;
            String dialogType = response.dialogType;
            String isDetectCloseEye = response.isDetectCloseEye;
            String androidLightScore = response.androidLightScore;
            String androidLuxDefault = response.androidLuxDefault;
            String isCamCanRetry = response.isCamCanRetry;
            String skipGuideTipVoice = response.skipGuideTipVoice;
            String recordYTVideo = response.recordYTVideo;
            String uploadYTVideo = response.uploadYTVideo;
            String enterDetectWaitTime = response.enterDetectWaitTime;
            String ytVideoValidFrames = response.ytVideoValidFrames;
            String previewVoiceTime = response.previewVoiceTime;
            String actCheckNextTime = response.actCheckNextTime;
            String gradeTimeoutInterval = response.gradeTimeoutInterval;
            String camTokenWaitTime = response.camTokenWaitTime;
            String willVideoTimeoutInterval = response.willVideoTimeoutInterval;
            String gradeRetryCount = response.gradeRetryCount;
            String gradeQueryInterval = response.gradeQueryInterval;
            String willUploadTimeoutInterval = response.willUploadTimeoutInterval;
            String willPlayModeWaitTime = response.will_service_play_mode_wait_time_and;
            String willPlayVolCheck = response.will_pass_play_volume_check;
            String willPlayVolThre = response.will_service_volume_turnup_level;
            String willPlayLowestThre = response.will_service_play_audio_lowest_volume;
            String willScreenshot = response.will_screenshot;
            String willScreenshotTime = response.will_service_screenshot_time;
            String willMuteThre = response.will_service_volume_detect_minlevel_and;
            String willMuteTimeout = response.will_service_mute_timeout;
            String willMuteDuration = response.will_service_volume_detect_waittime;
            String willVideoBitRateFactor = response.willVideoBitRateFactor;
            String willAsrTimeoutInterval = response.willAsrTimeoutInterval;
            String willAsrShowNetworkTipTime = response.willAsrShowNetworkTipTime;
            String willAsrShowErrorTipTime = response.willAsrShowErrorTipTime;
            String willAsrTimeoutRetryCount = response.willAsrTimeoutRetryCount;
            String willAsrAnswerRetryCount = response.willAsrAnswerRetryCount;
            String faceAreaMax = response.androidFaceAreaMax;
            String faceAreaMin = response.androidFaceAreaMin;
            String faceYawMax = response.androidFaceYawMax;
            String faceYawMin = response.androidFaceYawMin;
            String facePitchMax = response.androidFacePitchMax;
            String facePitchMin = response.androidFacePitchMin;
            String faceRollMax = response.androidFaceRollMax;
            String faceRollMin = response.androidFaceRollMin;
            String facePointsVis = response.androidFacePointsVis;
            String facePointsPercent = response.androidFacePointsPercent;
            String eyeOpenRate = response.androidEyeOpenRate;
            String useTuring = response.useTuringSDK_and;
            // recordList, androidBanTuringList and notPlayVoiceList hold device model names, and
            // androidBanTuringVersion holds API levels as strings. Each is compared with exact
            // List.contains.
            List<String> recordList = response.recordList;
            List<String> banTuringSdkVersionList = response.androidBanTuringVersion;
            List<String> banTuringSdkList = response.androidBanTuringList;

            // notPlayVoiceList is only acted on after the per-appId overrides, so its effect on
            // skipGuideTipVoice wins over every earlier layer.
            List<String> notPlayVoiceList = response.notPlayVoiceList;

            // Scratch string, used only to build log messages in the language and Turing steps.
            String notPlayVoiceReason;
            // The model is read once and used for three checks: recordList here, the uploadYTVideo
            // flag, and notPlayVoiceList after the overrides.
            String model = Param.getDeviceModel();
            ValueLogger.logValue("model=", model, "GetCdnInfo");
            // A model on recordList switches uploadYtVideo off here. The uploadYTVideo step below
            // checks the same list again, so a top-level "1" cannot switch it back on for that
            // model. A null list only logs an error.
            if (recordList != null) {
                if (recordList.contains(model)) {
                    Logger.info("GetCdnInfo", "match record list!not record yt Video! ");
                    config.uploadYtVideo = false;
                } else {
                    Logger.info("GetCdnInfo", "dont match record list! ");
                }
            } else {
                Logger.error("GetCdnInfo", "cdn cant get record list");
            }
            // The top-level useTuringSDK_and can only switch Turing off: "0" sets it false, and
            // any other non-empty value leaves the current setting as it is.
            if (TextUtils.isEmpty(useTuring)) {
                Logger.warn("GetCdnInfo", "cdn拉取的useTuring为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取到的useTuring=" + useTuring);
                if ("0".equals(useTuring)) {
                    Logger.info("GetCdnInfo", "no use TuringSdk");
                    config.useTuringSdk = false;
                }
            }
            // Runs after the top-level switch, so if Turing is already off, checkTuringBan only
            // records "appid". It also runs before the per-appId loop, which can still switch
            // Turing off later but never back on.
            checkTuringBan(banTuringSdkVersionList, banTuringSdkList);
            // Timing values. parseLongOrDefault receives a fixed number as well as the current
            // value (5000, 300, 500, 1000 and 1600 on these lines), while parseLong receives only
            // the current value. How that fixed number is used is decided inside ConfigParser.
            config.outOfTime = ConfigParser.parseLongOrDefault(outOfTime,
                    config.outOfTime, "outOfTime", 5000L);
            config.turingTime = ConfigParser.parseLongOrDefault(turingTime,
                    config.turingTime, "turingTime", 300L);
            config.recordTime = ConfigParser.parseLongOrDefault(recordTime,
                    config.recordTime, "recordTime", 500L);
            config.authBackVisibleTime = ConfigParser.parseLong(authBackVisibleTime,
                    config.authBackVisibleTime, "authBackVisibleTime");
            config.verifyBackVisibleTime = ConfigParser.parseLong(verifyBackVisibleTime,
                    config.verifyBackVisibleTime, "verifyBackVisibleTime");
            config.encodeOutOfTime = ConfigParser.parseLongOrDefault(encodeOutOfTime,
                    config.encodeOutOfTime, "encodeOutOfTime", 1000L);
            // ytVideoValidFrames and camTokenWaitTime are ints, so they go through parseInt; the
            // surrounding times are longs.
            config.ytVideoValidFrames = ConfigParser.parseInt(ytVideoValidFrames,
                    config.ytVideoValidFrames, "ytVideoValidFrames");
            config.previewVoiceTime = ConfigParser.parseLongOrDefault(previewVoiceTime,
                    config.previewVoiceTime, "previewVoiceTime", 1600L);
            config.actCheckNextTime = ConfigParser.parseLong(actCheckNextTime, config.actCheckNextTime, "actCheckNextTime");
            config.camTokenWaitTime = ConfigParser.parseInt(camTokenWaitTime, config.camTokenWaitTime, "camTokenWaitTime");
            // dialogType and isDetectCloseEye are kept as strings, and only a non-empty value
            // replaces them. detectCloseEye is turned into detectCloseEyeEnabled only after the
            // per-appId overrides.
            if (TextUtils.isEmpty(dialogType)) {
                Logger.warn("GetCdnInfo", "cdn拉取的dialogType为空！use DEFAULT!");
            } else {
                ValueLogger.logValue("cdn拉取的dialogType=", dialogType, "GetCdnInfo");
                config.dialogType = dialogType;
            }
            if (TextUtils.isEmpty(isDetectCloseEye)) {
                Logger.warn("GetCdnInfo", "cdn拉取的isDetectCloseEye为空！use DEFAULT!");
            } else {
                ValueLogger.logValue("cdn拉取的isDetectCloseEye=", isDetectCloseEye, "GetCdnInfo");
                config.detectCloseEye = isDetectCloseEye;
            }
            // Top-level flags change in one direction only. isCamCanRetry, willPassVolCheck, isGm,
            // returnUserImage and recordYtVideo can only be set true, by "1". willScreenshot and
            // skipGuideTipVoice can only be set false, by "0". Any other non-empty value leaves
            // the earlier setting. The per-appId block below sets each of these flags both ways.
            if (TextUtils.isEmpty(isCamCanRetry)) {
                Logger.warn("GetCdnInfo", "cdn拉取的isCamCanRetry为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的isCamCanRetry=" + isCamCanRetry);
                if ("1".equals(isCamCanRetry)) {
                    config.isCamCanRetry = true;
                }
            }
            if (TextUtils.isEmpty(willPlayVolCheck)) {
                Logger.warn("GetCdnInfo", "cdn拉取的willPassVolCheck为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo",
                        "cdn拉取的willPassVolCheck=" + willPlayVolCheck);
                if ("1".equals(willPlayVolCheck)) {
                    config.willPassVolCheck = true;
                }
            }
            if (TextUtils.isEmpty(willScreenshot)) {
                Logger.warn("GetCdnInfo", "cdn拉取的willScreenshot为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的willScreenshot="
                        + willScreenshot);
                if ("0".equals(willScreenshot)) {
                    config.willScreenshot = false;
                }
            }
            if (TextUtils.isEmpty(skipGuideTipVoice)) {
                Logger.warn("GetCdnInfo", "cdn拉取的skipGuideVoice为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的skipGuideVoice=" + skipGuideTipVoice);
                if ("0".equals(skipGuideTipVoice)) {
                    config.skipGuideTipVoice = false;
                }
            }
            if (TextUtils.isEmpty(isGm)) {
                Logger.warn("GetCdnInfo", "cdn拉取的isGm为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的isGm=" + isGm);
                if ("1".equals(isGm)) {
                    config.isGm = true;
                }
            }
            if (TextUtils.isEmpty(returnUserImage)) {
                Logger.warn("GetCdnInfo", "cdn拉取的returnUserImg为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的returnUserImg=" + returnUserImage);
                if ("1".equals(returnUserImage)) {
                    config.returnUserImage = true;
                }
            }
            if (TextUtils.isEmpty(uploadYTVideo)) {
                Logger.warn("GetCdnInfo", "cdn拉取的uploadYTVideo为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的uploadYTVideo=" + uploadYTVideo);
                // This flag is the exception at top level: "1" sets it to true unless the model
                // is on the record list, and any other non-empty value sets it to false.
                if ("1".equals(uploadYTVideo) && (recordList == null || !recordList.contains(model))) {
                    config.uploadYtVideo = true;
                } else {
                    config.uploadYtVideo = false;
                }
            }
            // recordYtVideo can still be forced back to false after the overrides, if
            // uploadYtVideo ends up false.
            if (TextUtils.isEmpty(recordYTVideo)) {
                Logger.warn("GetCdnInfo", "cdn拉取的recordYtVideo为空！use DEFAULT!");
            } else {
                Logger.info("GetCdnInfo", "cdn拉取的recordYtVideo=" + recordYTVideo);
                if ("1".equals(recordYTVideo)) {
                    config.recordYtVideo = true;
                }
            }

            // Grade polling, upload and ASR timings. parseIntOrDefault again receives a fixed
            // number beside the current value (5000, 2000, 100), and parseInt and parseFloat
            // receive only the current value.
            config.enterDetectWaitTime = ConfigParser.parseLong(enterDetectWaitTime,
                    config.enterDetectWaitTime, "enterDetectWaitTime");
            config.gradeTimeoutInterval = ConfigParser.parseIntOrDefault(gradeTimeoutInterval,
                    config.gradeTimeoutInterval, "gradeTimeoutInterval", 5000);
            config.gradeRetryCount = ConfigParser.parseInt(gradeRetryCount,
                    config.gradeRetryCount, "retryCount");
            config.gradeQueryInterval = ConfigParser.parseIntOrDefault(gradeQueryInterval,
                    config.gradeQueryInterval, "queryInterval", 2000);
            config.willAsrTimeoutInterval = ConfigParser.parseIntOrDefault(willAsrTimeoutInterval,
                    config.willAsrTimeoutInterval, "willAsrTimeoutInterval", 5000);
            config.willVideoTimeoutInterval = ConfigParser.parseIntOrDefault(willVideoTimeoutInterval,
                    config.willVideoTimeoutInterval, "willVideoUploadTimeout", 5000);
            config.willUploadTimeoutInterval = ConfigParser.parseIntOrDefault(willUploadTimeoutInterval,
                    config.willUploadTimeoutInterval, "willUploadInterval", 5000);
            config.willAsrShowNetworkTipTime = ConfigParser.parseIntOrDefault(willAsrShowNetworkTipTime,
                    config.willAsrShowNetworkTipTime, "willAsrShowNetworkTipTime", 100);
            config.willAsrShowErrorTipTime = ConfigParser.parseIntOrDefault(willAsrShowErrorTipTime,
                    config.willAsrShowErrorTipTime, "willAsrShowErrorTipTime", 100);
            config.willAsrTimeoutRetryCount = ConfigParser.parseInt(willAsrTimeoutRetryCount,
                    config.willAsrTimeoutRetryCount, "willAsrTimeoutRetryCount");
            config.willAsrAnswerRetryCount = ConfigParser.parseInt(willAsrAnswerRetryCount,
                    config.willAsrAnswerRetryCount, "willAsrAnswerRetryCount");
            // The bit-rate factor is a float. The per-appId block can replace it through the same
            // parseFloat call.
            config.willVideoBitRateFactor = ConfigParser.parseFloat(willVideoBitRateFactor,
                    config.willVideoBitRateFactor, "willVideoBitRateFactor");

            // Volume thresholds use parseFloat, except willMuteThre, which goes through parseRatio
            // both here and in its per-appId override.
            config.willPlayVolThre = ConfigParser.parseFloat(willPlayVolThre, config.willPlayVolThre, "willPlayVolThre");
            config.willPlayModeWaitTime = ConfigParser.parseLongOrDefault(willPlayModeWaitTime, config.willPlayModeWaitTime,
                    "willPlayModeWaitTime", 200L);
            config.willPlayLowestThre = ConfigParser.parseFloat(willPlayLowestThre, config.willPlayLowestThre, "willPlayLowestThre");
            config.willScreenshotTime = ConfigParser.parseFloat(willScreenshotTime, config.willScreenshotTime, "willScreenshotTime");
            config.willMuteThre = ConfigParser.parseRatio(willMuteThre, config.willMuteThre, "willMuteThre");
            config.willMuteTimeout = ConfigParser.parseLong(willMuteTimeout, config.willMuteTimeout, "willMuteTimeout");
            config.willMuteDuration = ConfigParser.parseLong(willMuteDuration, config.willMuteDuration, "willMuteDuration");

            // lightScore is stored as the raw string and is not parsed, unlike luxDefault just
            // below.
            if (TextUtils.isEmpty(androidLightScore)) {
                Logger.warn("GetCdnInfo", "cdn拉取的lightScore为空！use DEFAULT!");
            } else {
                ValueLogger.logValue("cdn拉取到的lightScore=", androidLightScore, "GetCdnInfo");
                config.lightScore = androidLightScore;
            }
            config.luxDefault = ConfigParser.parseFloat(androidLuxDefault,
                    config.luxDefault, "luxDefault");

            // The face-area bounds and the points and eye values go through parseFloat.
            config.faceAreaMax = ConfigParser.parseFloat(faceAreaMax,
                    config.faceAreaMax, "faceAreaMax");
            config.faceAreaMin = ConfigParser.parseFloat(faceAreaMin,
                    config.faceAreaMin, "faceAreaMin");

            // The yaw, pitch and roll bounds go through parseSignedFloat, and the default JSON
            // gives their minimums as negative numbers. Each max and its min are written
            // separately, and nothing here checks that min stays below max.
            config.faceYawMax = ConfigParser.parseSignedFloat(faceYawMax,
                    config.faceYawMax, "lightFaceYawMax");
            config.faceYawMin = ConfigParser.parseSignedFloat(faceYawMin,
                    config.faceYawMin, "faceYawMin");

            config.facePitchMax = ConfigParser.parseSignedFloat(facePitchMax,
                    config.facePitchMax, "facePitchMax");
            config.facePitchMin = ConfigParser.parseSignedFloat(facePitchMin,
                    config.facePitchMin, "facePitchMin");

            config.faceRollMax = ConfigParser.parseSignedFloat(faceRollMax,
                    config.faceRollMax, "faceRollMax");
            config.faceRollMin = ConfigParser.parseSignedFloat(faceRollMin,
                    config.faceRollMin, "faceRollMin");

            // facePointsVis and facePointsPercent are plain floats, like faceArea, and eyeOpenRate
            // follows the same rule.
            config.facePointsVis = ConfigParser.parseFloat(facePointsVis,
                    config.facePointsVis, "facePointsVis");
            config.facePointsPercent = ConfigParser.parseFloat(facePointsPercent, config.facePointsPercent, "facePointsPercent");

            config.eyeOpenRate = ConfigParser.parseFloat(eyeOpenRate,
                    config.eyeOpenRate, "eyeOpenRate");

            // androidHighPixelThreshold is an int, and 0 counts as "absent", so this path can
            // never set a threshold of 0. The value feeds the 720p decision at the end of this
            // method.
            if (response.androidHighPixelThreshold != 0) {
                NumberLogger.logWithValue(new StringBuilder("cdn拉取到的androidHighPixelThreshold="),
                        response.androidHighPixelThreshold, "GetCdnInfo");
                config.highPixelThreshold = response.androidHighPixelThreshold;
            } else {
                Logger.warn("GetCdnInfo", "cdn拉取的androidHighPixelThreshold为空！use DEFAULT!");
            }

            // Every language other than WBFaceVerifyLanguage_zh_cn replaces uiTips with an entry
            // from response.languageSet, found by mapLanguageKey. For example,
            // "WBFaceVerifyLanguage_en" looks up "kyc_language_US". A missing set or a missing key
            // falls back to defaultUiTips. A null language also takes this branch, and there
            // mapLanguageKey or defaultUiTips throws NullPointerException, so language must be
            // non-null.
            if (!"WBFaceVerifyLanguage_zh_cn".equals(language)) {
                ValueLogger.logValue("use international:", language, "GetCdnInfo");
                if (response.languageSet != null) {
                    Logger.warn("GetCdnInfo", "use international cdn languageSet!");
                    String key = mapLanguageKey(language);
                    WbUiTips uiTips = response.languageSet.get(key);
                    if (uiTips != null) {
                        Logger.info("GetCdnInfo", uiTips.toString());
                        config.uiTips = uiTips;
                    } else {
                        // The warning message is the lookup key placed between the two literal
                        // parts, built by CardNumberMasker.join.
                        notPlayVoiceReason = CardNumberMasker.join("key=", key, ",uiSet is null!use Default!");
                        Logger.warn("GetCdnInfo", notPlayVoiceReason);
                        config.uiTips = defaultUiTips(language);
                    }
                } else {
                    Logger.warn("GetCdnInfo", "international languageSet is null!use Default!");
                    config.uiTips = defaultUiTips(language);
                }
            } else {
                Logger.info("GetCdnInfo", "use CN.");
            }

            // Every entry whose appIdSet contains Param.getAppId() is applied, in array order, so
            // a later match wins for any field that two entries both set. Entries can share app
            // ids, so overrides from several matching entries add up. A null or empty array skips
            // the whole loop.
            GetCdnGradeInfo.specialSet[] specialAppIdSet = response.specialAppIdSet;
            if (specialAppIdSet != null && specialAppIdSet.length != 0) {
                Logger.info("GetCdnInfo", "need special appId set!");

                for (int i = 0; i < specialAppIdSet.length; i++) {
                    List<String> appIdList = specialAppIdSet[i].appIdSet;
                    // An entry with a null or empty app id list is skipped with an error log; it
                    // never matches every app.
                    if (appIdList != null && appIdList.size() > 0) {
                        // Param.getAppId() is called again for each entry, and each match applies
                        // the whole block below.
                        if (appIdList.contains(Param.getAppId())) {
                            Logger.info("GetCdnInfo", "appId matched!");

                            String useReason = specialAppIdSet[i].kyc_auth_tip_use_cam_reason;
                            String useMicReason = specialAppIdSet[i].kyc_auth_tip_use_cam_mic_reason;
                            String knowAndAgree = specialAppIdSet[i].kyc_auth_tip_know_and_agree;
                            String tipLine1 = specialAppIdSet[i].kyc_auth_tip_line1;
                            String tipLine2 = specialAppIdSet[i].kyc_auth_tip_line2;
                            String tipLine3 = specialAppIdSet[i].kyc_auth_tip_line3;
                            String authPopupTip = specialAppIdSet[i].kyc_auth_popup_tip;
                            String readAndAgree = specialAppIdSet[i].kyc_auth_tip_read_and_agree;
                            String userAuth = specialAppIdSet[i].kyc_auth_tip_user_auth;
                            String refuseNoUse = specialAppIdSet[i].kyc_auth_tip_refuse_no_use;
                            String authTitle = specialAppIdSet[i].kyc_dialog_title;
                            String authText = specialAppIdSet[i].kyc_dialog_text;
                            String authYes = specialAppIdSet[i].kyc_dialog_yes;
                            String authNo = specialAppIdSet[i].kyc_dialog_no;
                            // The locals from the top-level step are reused here and now hold this
                            // entry's values. As with the other text overrides, null means "keep
                            // the current text".
                            playNoVolumeTip =
                                    specialAppIdSet[i].will_service_play_no_volume_tip;
                            answerNoVolumeTip =
                                    specialAppIdSet[i].will_service_answer_no_volume_tip;
                            willAsrNetworkTip =
                                    specialAppIdSet[i].willAsrNetworkTip;
                            willAsrErrorTip =
                                    specialAppIdSet[i].willAsrErrorTip;
                            // Per-appId text overrides replace the top-level or default text only
                            // when non-null. An empty string still replaces it.
                            if (useReason != null) {
                                config.authUseCamReason = useReason;
                                ValueLogger.logValue("update use_cam_reason：", useReason,
                                        "GetCdnInfo");
                            }
                            if (useMicReason != null) {
                                config.authUseCamMicReason = useMicReason;
                                ValueLogger.logValue("update use_cam_mic_reason：", useMicReason,
                                        "GetCdnInfo");
                            }
                            if (knowAndAgree != null) {
                                config.authKnowAndAgree = knowAndAgree;
                                ValueLogger.logValue("update know_and_agree：", knowAndAgree,
                                        "GetCdnInfo");
                            }
                            if (tipLine1 != null) {
                                config.authLine1 = tipLine1;
                                ValueLogger.logValue("update line1：", tipLine1,
                                        "GetCdnInfo");
                            }
                            if (tipLine2 != null) {
                                config.authLine2 = tipLine2;
                                ValueLogger.logValue("update line2：", tipLine2,
                                        "GetCdnInfo");
                            }
                            if (tipLine3 != null) {
                                config.authLine3 = tipLine3;
                                ValueLogger.logValue("update line3：", tipLine3,
                                        "GetCdnInfo");
                            }
                            if (authPopupTip != null) {
                                config.authPopupTip = authPopupTip;
                                ValueLogger.logValue("update auth_popup_tip：", authPopupTip,
                                        "GetCdnInfo");
                            }
                            if (readAndAgree != null) {
                                config.authReadAndAgree = readAndAgree;
                                ValueLogger.logValue("update read_and_agree：", readAndAgree,
                                        "GetCdnInfo");
                            }
                            if (userAuth != null) {
                                config.authUserAuth = userAuth;
                                ValueLogger.logValue("update user_auth：", userAuth,
                                        "GetCdnInfo");
                            }
                            if (refuseNoUse != null) {
                                config.authRefuseNoUse = refuseNoUse;
                                ValueLogger.logValue("update refuse_no_use：", refuseNoUse,
                                        "GetCdnInfo");
                            }
                            // Same length limits as the top-level dialog fields: 8, 15, 5 and 5
                            // characters. The log prints the value before it was cut.
                            if (authTitle != null) {
                                if (authTitle.length() > 8) {
                                    config.dialogTitle = authTitle.substring(0, 8);
                                } else {
                                    config.dialogTitle = authTitle;
                                }
                                ValueLogger.logValue("update dialog_title：", authTitle,
                                        "GetCdnInfo");
                            }
                            if (authText != null) {
                                if (authText.length() > 15) {
                                    config.dialogText = authText.substring(0, 15);
                                } else {
                                    config.dialogText = authText;
                                }
                                ValueLogger.logValue("update dialog_text：", authText,
                                        "GetCdnInfo");
                            }
                            if (authYes != null) {
                                if (authYes.length() > 5) {
                                    config.dialogYes = authYes.substring(0, 5);
                                } else {
                                    config.dialogYes = authYes;
                                }
                                ValueLogger.logValue("update dialog_yes：", authYes,
                                        "GetCdnInfo");
                            }
                            if (authNo != null) {
                                if (authNo.length() > 5) {
                                    config.dialogNo = authNo.substring(0, 5);
                                } else {
                                    config.dialogNo = authNo;
                                }
                                ValueLogger.logValue("update dialog_no：", authNo,
                                        "GetCdnInfo");
                            }
                            if (playNoVolumeTip != null) {
                                config.playNoVolumeTip = playNoVolumeTip;
                                ValueLogger.logValue("update play_no_volume_tip：", playNoVolumeTip,
                                        "GetCdnInfo");
                            }
                            if (answerNoVolumeTip != null) {
                                config.answerNoVolumeTip = answerNoVolumeTip;
                                ValueLogger.logValue("update answer_no_volume_tip：", answerNoVolumeTip,
                                        "GetCdnInfo");
                            }
                            if (willAsrNetworkTip != null) {
                                config.willAsrNetworkTip = willAsrNetworkTip;
                                ValueLogger.logValue("update willAsrNetworkTip：", willAsrNetworkTip,
                                        "GetCdnInfo");
                            }
                            if (willAsrErrorTip != null) {
                                config.willAsrErrorTip = willAsrErrorTip;
                                ValueLogger.logValue("update willAsrErrorTip：", willAsrErrorTip,
                                        "GetCdnInfo");
                            }
                            // Overrides can only switch Turing off. Once it is off, this and every
                            // later entry's useTuringSDK_and is ignored and only a log line is
                            // written. Switching it off here also records "appid" through
                            // Param.appendTuringInfo.
                            if (config.useTuringSdk) {
                                if (!TextUtils.isEmpty(
                                        specialAppIdSet[i].useTuringSDK_and)) {
                                    String useTuringSdk =
                                            specialAppIdSet[i].useTuringSDK_and;
                                    if ("0".equals(useTuringSdk)) {
                                        config.useTuringSdk = false;
                                        Param.appendTuringInfo("appid");
                                    }
                                    notPlayVoiceReason = "update isUseTuringSdk：" +
                                            useTuringSdk + "," + config.useTuringSdk;
                                    Logger.info("GetCdnInfo", notPlayVoiceReason);
                                }
                            } else {
                                Logger.info("GetCdnInfo", "TuringSdk already disabled!");
                            }

                            // Numeric overrides use the same ConfigParser call and fixed number as
                            // the matching top-level line. The current value passed in is whatever
                            // the top-level step or an earlier matching entry left.
                            config.outOfTime = ConfigParser.parseLongOrDefault(
                                    specialAppIdSet[i].outOfTime,
                                    config.outOfTime, "update outOfTime", 5000L);
                            config.turingTime = ConfigParser.parseLongOrDefault(
                                    specialAppIdSet[i].turingTime,
                                    config.turingTime, "update turingTime", 300L);
                            config.recordTime = ConfigParser.parseLongOrDefault(
                                    specialAppIdSet[i].recordTime,
                                    config.recordTime, "update recordTime", 500L);
                            config.authBackVisibleTime = ConfigParser.parseLong(
                                    specialAppIdSet[i].authBackVisibleTime,
                                    config.authBackVisibleTime, "update authBackVisibleTime");
                            config.verifyBackVisibleTime = ConfigParser.parseLong(
                                    specialAppIdSet[i].verifyBackVisibleTime,
                                    config.verifyBackVisibleTime, "update verifyBackVisibleTime");
                            config.ytVideoValidFrames = ConfigParser.parseInt(specialAppIdSet[i].ytVideoValidFrames, config.ytVideoValidFrames, "update ytVideoValidFrames");
                            config.actCheckNextTime = ConfigParser.parseLong(
                                    specialAppIdSet[i].actCheckNextTime, config.actCheckNextTime, "update actCheckNextTime");
                            config.camTokenWaitTime = ConfigParser.parseInt(
                                    specialAppIdSet[i].camTokenWaitTime, config.camTokenWaitTime,
                                    "update camTokenWaitTime");

                            // Only a non-empty entry value replaces dialogType or detectCloseEye.
                            // A "0" here still feeds the detectCloseEyeEnabled check after the
                            // loop.
                            if (!TextUtils.isEmpty(specialAppIdSet[i].dialogType)) {
                                config.dialogType = specialAppIdSet[i].dialogType;
                                Logger.info("GetCdnInfo", "update dialogType：" +
                                        config.dialogType);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].isDetectCloseEye)) {
                                config.detectCloseEye =
                                        specialAppIdSet[i].isDetectCloseEye;
                                Logger.info("GetCdnInfo", "update isDetectCloseEye：" +
                                        config.detectCloseEye);
                            }
                            // Per-appId flags are set both ways by any non-empty value. "1" means
                            // true and anything else false, except willScreenshot and
                            // skipGuideTipVoice, which are true unless the value is "0". An empty
                            // value leaves the flag as it was.
                            if (!TextUtils.isEmpty(specialAppIdSet[i].isCamCanRetry)) {
                                String isCamCanRetry1 = specialAppIdSet[i].isCamCanRetry;
                                config.isCamCanRetry = "1".equals(isCamCanRetry1);
                                Logger.info("GetCdnInfo", "update isCamCanRetry：" +
                                        isCamCanRetry1 + "," + config.isCamCanRetry);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].will_pass_play_volume_check)) {
                                String willPassPlayVolumeCheck = specialAppIdSet[i].will_pass_play_volume_check;
                                config.willPassVolCheck
                                        = "1".equals(willPassPlayVolumeCheck);
                                Logger.info("GetCdnInfo", "update isPassPlayVolumeCheck：" +
                                        willPassPlayVolumeCheck + "," + config.willPassVolCheck);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].will_screenshot)) {
                                String will_sc = specialAppIdSet[i].will_screenshot;
                                config.willScreenshot =
                                        !"0".equals(will_sc);
                                Logger.info("GetCdnInfo", "update screenshot：" +
                                        will_sc + "," + config.willScreenshot);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].skipGuideTipVoice)) {
                                String skipGuideTipVoice1 = specialAppIdSet[i].skipGuideTipVoice;
                                config.skipGuideTipVoice =
                                        !"0".equals(skipGuideTipVoice1);
                                Logger.info("GetCdnInfo", "update skipGuideTipVoice：" +
                                        skipGuideTipVoice1 + "," + config.skipGuideTipVoice);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].isGm)) {
                                String isGm1 = specialAppIdSet[i].isGm;
                                config.isGm =
                                        "1".equals(isGm1);
                                Logger.info("GetCdnInfo", "update isGm：" +
                                        isGm1 + "," + config.isGm);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].returnUserImage)) {
                                String returnUserImg =
                                        specialAppIdSet[i].returnUserImage;
                                config.returnUserImage =
                                        "1".equals(returnUserImg);
                                Logger.info("GetCdnInfo", "update returnUserImage：" +
                                        returnUserImg + "," + config.returnUserImage);
                            }
                            if (!TextUtils.isEmpty(specialAppIdSet[i].recordYTVideo)) {
                                String recordYTVideo1 =
                                        specialAppIdSet[i].recordYTVideo;
                                config.recordYtVideo =
                                        "1".equals(recordYTVideo1);
                                Logger.info("GetCdnInfo", "update recordYTVideo：" +
                                        recordYTVideo1 + "," + config.recordYtVideo);
                            }
                            // Unlike the top-level step, this override does not check recordList.
                            // A "1" here turns upload back on even for a model on that list.
                            if (!TextUtils.isEmpty(specialAppIdSet[i].uploadYTVideo)) {
                                String uploadYTVideo1 =
                                        specialAppIdSet[i].uploadYTVideo;
                                config.uploadYtVideo =
                                        "1".equals(uploadYTVideo1);
                                Logger.info("GetCdnInfo", "update uploadYTVideo：" +
                                        uploadYTVideo1 + "," + config.uploadYtVideo);
                            }


                            // The grade, will-video and will-upload timeouts keep the fixed 5000
                            // used at top level. The bit-rate and enter-detect overrides that
                            // follow receive only the current value.
                            config.gradeTimeoutInterval = ConfigParser.parseIntOrDefault(specialAppIdSet[i].gradeTimeoutInterval, config.gradeTimeoutInterval, "update gradeTimeout", 5000);
                            config.willVideoTimeoutInterval = ConfigParser.parseIntOrDefault(specialAppIdSet[i].willVideoTimeoutInterval, config.willVideoTimeoutInterval, "update willVideoUploadTimeout", 5000);
                            config.willUploadTimeoutInterval = ConfigParser.parseIntOrDefault(specialAppIdSet[i].willUploadTimeoutInterval, config.willUploadTimeoutInterval, "update willUploadTimeoutInterval", 5000);
                            config.willVideoBitRateFactor = ConfigParser.parseFloat(specialAppIdSet[i].willVideoBitRateFactor, config.willVideoBitRateFactor, "update willVideoBitRateFactor");
                            config.enterDetectWaitTime = ConfigParser.parseLong(specialAppIdSet[i].enterDetectWaitTime, config.enterDetectWaitTime, "update enterDetectWaitTime");

                            // The will-service volume and timing overrides mirror the top-level
                            // calls, including parseRatio for willMuteThre and the fixed 200 for
                            // the play-mode wait.
                            config.willPlayVolThre = ConfigParser.parseFloat(specialAppIdSet[i].will_service_volume_turnup_level, config.willPlayVolThre, "update willPlayVolThre");
                            config.willPlayLowestThre = ConfigParser.parseFloat(specialAppIdSet[i].will_service_play_audio_lowest_volume, config.willPlayLowestThre, "update willPlayLowestThre");
                            config.willScreenshotTime = ConfigParser.parseFloat(specialAppIdSet[i].will_service_screenshot_time, config.willScreenshotTime, "update willScreenshotTime");
                            config.willMuteThre = ConfigParser.parseRatio(specialAppIdSet[i].will_service_volume_detect_minlevel_and, config.willMuteThre, "update willMuteThre");
                            config.willMuteTimeout = ConfigParser.parseLong(specialAppIdSet[i].will_service_mute_timeout, config.willMuteTimeout, "update willMuiteTimeout");
                            config.willMuteDuration = ConfigParser.parseLong(specialAppIdSet[i].will_service_volume_detect_waittime, config.willMuteDuration, "update willMuteDuration");
                            config.willPlayModeWaitTime = ConfigParser.parseLongOrDefault(
                                    specialAppIdSet[i].will_service_play_mode_wait_time_and, config.willPlayModeWaitTime,
                                    "update willPlayModeWaitTime", 200L);
                            // The ASR overrides keep the same fixed numbers as their top-level
                            // lines: 5000 for the timeout and 100 for both tip times.
                            config.willAsrTimeoutInterval = ConfigParser.parseIntOrDefault(specialAppIdSet[i].willAsrTimeoutInterval, config.willAsrTimeoutInterval, "willAsrTimeoutInterval", 5000);
                            config.willAsrShowNetworkTipTime = ConfigParser.parseIntOrDefault(specialAppIdSet[i].willAsrShowNetworkTipTime, config.willAsrShowNetworkTipTime, "update willAsrShowNetworkTipTime", 100);
                            config.willAsrShowErrorTipTime = ConfigParser.parseIntOrDefault(specialAppIdSet[i].willAsrShowErrorTipTime, config.willAsrShowErrorTipTime, "update willAsrShowErrorTipTime", 100);
                            config.willAsrTimeoutRetryCount = ConfigParser.parseInt(specialAppIdSet[i].willAsrTimeoutRetryCount, config.willAsrTimeoutRetryCount, "update willAsrTimeoutRetryCount");
                            config.willAsrAnswerRetryCount = ConfigParser.parseInt(specialAppIdSet[i].willAsrAnswerRetryCount, config.willAsrAnswerRetryCount, "update willAsrAnswerRetryCount");

                            // Face-geometry overrides use the entry's android* fields, with
                            // parseSignedFloat for the angles as at top level. Entries without
                            // these keys leave the bounds as they are, provided ConfigParser keeps
                            // the current value for them.
                            config.faceAreaMax = ConfigParser.parseFloat(specialAppIdSet[i].androidFaceAreaMax, config.faceAreaMax, "update faceAreaMax");
                            config.faceAreaMin = ConfigParser.parseFloat(specialAppIdSet[i].androidFaceAreaMin, config.faceAreaMin, "update faceAreaMin");
                            config.faceYawMax = ConfigParser.parseSignedFloat(specialAppIdSet[i].androidFaceYawMax, config.faceYawMax, "update lightFaceYawMax");
                            config.faceYawMin = ConfigParser.parseSignedFloat(specialAppIdSet[i].androidFaceYawMin, config.faceYawMin, "update faceYawMin");
                            config.facePitchMax = ConfigParser.parseSignedFloat(specialAppIdSet[i].androidFacePitchMax, config.facePitchMax, "update facePitchMax");
                            config.facePitchMin = ConfigParser.parseSignedFloat(specialAppIdSet[i].androidFacePitchMin, config.facePitchMin, "update facePitchMin");
                            config.faceRollMax = ConfigParser.parseSignedFloat(specialAppIdSet[i].androidFaceRollMax, config.faceRollMax, "update faceRollMax");
                            config.faceRollMin = ConfigParser.parseSignedFloat(specialAppIdSet[i].androidFaceRollMin, config.faceRollMin, "update faceRollMin");
                            config.facePointsVis = ConfigParser.parseFloat(specialAppIdSet[i].androidFacePointsVis, config.facePointsVis, "update facePointsVis");
                            config.facePointsPercent = ConfigParser.parseFloat(specialAppIdSet[i].androidFacePointsPercent, config.facePointsPercent, "update facePointsPercent");

                            // Same zero-as-absent rule as the top-level threshold, read from the
                            // entry's androidHighPixelThreshold.
                            if (specialAppIdSet[i].androidHighPixelThreshold != 0) {
                                config.highPixelThreshold =
                                        specialAppIdSet[i].androidHighPixelThreshold;
                                NumberLogger.logWithValue(new StringBuilder("update threshold："),
                                        config.highPixelThreshold, "GetCdnInfo");
                            }
                        }
                    } else {
                        Logger.error("GetCdnInfo", "no appId SET!");
                    }
                }
            }

            // Turing starts only at this point, after the top-level switch, the ban lists and
            // every override have had their chance to clear useTuringSdk. Starting it earlier
            // would ignore those settings, and the latch would stop a second attempt.
            initTuringSdk(context);
            // uploadYtVideo false forces recordYtVideo false, whichever layer set either flag.
            // Example: a model on recordList with top-level recordYTVideo "1" ends with
            // recordYtVideo false, unless an override set uploadYTVideo back to "1".
            if (!config.uploadYtVideo) {
                Logger.info("GetCdnInfo", "uploadYTVideo false,no need recordYTVideo");
                config.recordYtVideo = false;
            }
            // Only the exact string "0" switches detectCloseEyeEnabled off, and nothing here
            // switches it back on.
            if ("0".equals(config.detectCloseEye)) {
                config.detectCloseEyeEnabled = false;
            }
            // Applied after the overrides, so a model on notPlayVoiceList skips the guide voice
            // even when an override set skipGuideTipVoice false. It also sets notPlayVoiceMatched
            // to false. A null list only logs an error.
            if (notPlayVoiceList != null) {
                if (notPlayVoiceList.contains(model)) {
                    Logger.info("GetCdnInfo", "match not play list!not Play! ");
                    config.notPlayVoiceMatched = false;
                    config.skipGuideTipVoice = true;
                } else {
                    Logger.info("GetCdnInfo", "dont match play list! ");
                }
            } else {
                Logger.error("GetCdnInfo", "cdn cant get notPlay list");
            }

            // Any language other than WBFaceVerifyLanguage_zh_cn also skips the guide voice,
            // overriding every earlier setting. Together with the list above, skipGuideTipVoice
            // can end up true while remaining false only for zh_cn devices that are not on the
            // list.
            if (!"WBFaceVerifyLanguage_zh_cn".equals(language)) {
                Logger.info("GetCdnInfo", "international,do not play voice! ");
                config.skipGuideTipVoice = true;
            }

            // use720p is true only when androidUseHighPixelNew is true and the API level is at
            // most highPixelThreshold. With a threshold of 28, API 28 gives true and API 29 gives
            // false. The default JSON has androidUseHighPixelNew false, so it always yields false.
            boolean use720p = true;
            boolean androidUseHighPixelNew = response.androidUseHighPixelNew;
            if (androidUseHighPixelNew) {
                Logger.info("GetCdnInfo", "需要判断是否使用720P");
                int androidVer = Build.VERSION.SDK_INT;
                NumberLogger.logWithValue(new StringBuilder("本机androidVer =" + androidVer + ";阈值thresgold ="),
                        config.highPixelThreshold, "GetCdnInfo");
                // 720p only up to the configured Android version
                if (androidVer <= config.highPixelThreshold) {
                    Logger.info("GetCdnInfo", "this devise use 720p");
                } else {
                    Logger.info("GetCdnInfo", "this devise dont use 720p");
                    use720p = false;
                }
            } else {
                Logger.info("GetCdnInfo", "不需要使用720P");
                use720p = false;
            }
            config.use720p = use720p;
        } else {
            // Null response: no field changes, but Turing is still started according to the
            // current useTuringSdk, which then holds the GradeConfig default or a value left by an
            // earlier call.
            Logger.error("GetCdnInfo", "getCdnConfigResponse is null!");
            initTuringSdk(context);
        }
    }

    /**
     * Runs at most once per loader. The latch is set before useTuringSdk is checked, so if the
     * first call finds Turing off, a later call will not start it even if the flag has changed.
     * When Turing is on, this records SDK info, builds a TuringFaceBuilder with the context,
     * passes it to TuringFaceDefender.init and marks config.turingSdkInited.
     */
    public final void initTuringSdk(Context context) {
        if (turingInitialized) {
            Logger.info("GetCdnInfo", "already init TuringSdk");
            return;
        }
        turingInitialized = true;
        if (config.useTuringSdk) {
            Logger.info("GetCdnInfo", "initTuringSdk");
            Param.appendTuringSdkInfo();
            TuringFaceBuilder turingBuilder = TuringFaceBuilder.build();
            turingBuilder.setContext(context);
            TuringFaceDefender.init(turingBuilder);
            config.turingSdkInited = true;
        } else {
            Logger.info("GetCdnInfo", "no need to initTuringSdk");
        }
    }

    /**
     * Clears useTuringSdk when the current API level or device model is on a ban list, and records
     * the reason through Param.appendTuringInfo. The reason is "osversion" or "device", or "appid"
     * when Turing was already off on entry. A null list only logs an error and leaves the flag
     * alone.
     */
    public final void checkTuringBan(List<String> banTuringSdkVersionList, List<String> banTuringSdkList) {
        Logger.info("GetCdnInfo", "after appId set,check version and model is use Turing");
        if (config.useTuringSdk) {
            if (banTuringSdkVersionList != null) {
                // The API level is compared as its decimal string, so SDK_INT 29 matches only the
                // list entry "29".
                String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
                Logger.info("GetCdnInfo", "versionList=" +
                        banTuringSdkVersionList.toString().trim() + ",version=" + androidVersion);
                if (banTuringSdkVersionList.contains(androidVersion)) {
                    Logger.info("GetCdnInfo",
                            "match banTuringSdkVersionList! no use TuringSdk:osversion");
                    config.useTuringSdk = false;
                    Param.appendTuringInfo("osversion");
                    // A version match returns early: the model list is not checked and only
                    // "osversion" is recorded.
                    return;
                } else {
                    Logger.info("GetCdnInfo",
                            "dont match banTuringSdkVersionList list! ");
                }
            } else {
                Logger.error("GetCdnInfo",
                        "cdn cant get banTuringSdkVersionList list");
            }
            if (banTuringSdkList != null) {
                Logger.info("GetCdnInfo", "banTuringList=" + banTuringSdkList.toString().trim());
                String model = Param.getDeviceModel();
                Logger.info("GetCdnInfo", "model=" + model);
                // Exact model-name match with the same Param.getDeviceModel() value used for
                // recordList and notPlayVoiceList.
                if (banTuringSdkList.contains(model)) {
                    Logger.info("GetCdnInfo", "match banTuringSdk list! ");
                    config.useTuringSdk = false;
                    Param.appendTuringInfo("device");
                } else {
                    Logger.info("GetCdnInfo", "dont match banTuringSdk list! ");
                }
            } else {
                Logger.error("GetCdnInfo", "cdn cant get banTuringSdk list");
            }
        } else {
            // Reached when Turing was already off before the ban check, whether from GradeConfig's
            // default or the top-level "0".
            Logger.info("GetCdnInfo", "appId already false");
            Param.appendTuringInfo("appid");
        }
    }

    /**
     * Maps a language code to a languageSet key. Codes not listed, including
     * WBFaceVerifyLanguage_zh_cn, map to kyc_language_CN. A null argument throws
     * NullPointerException from the string switch.
     */
    public final String mapLanguageKey(String language) {
        switch (language) {
            case "WBFaceVerifyLanguage_en":
                return "kyc_language_US";
            case "WBFaceVerifyLanguage_id":
                return "kyc_language_ID";
            case "WBFaceVerifyLanguage_ja":
                return "kyc_language_JP";
            case "WBFaceVerifyLanguage_ko":
                return "kyc_language_KR";
            case "WBFaceVerifyLanguage_th":
                return "kyc_language_TH";
            case "WBFaceVerifyLanguage_zh_hk":
                return "kyc_language_TCN";
            default:
                return "kyc_language_CN";
        }
    }

    /**
     * Rejects a null language with NullPointerException, then returns a new WbUiTips whatever
     * language was asked for. Each caller gets a fresh object.
     */
    public final WbUiTips defaultUiTips(String language) {
        Objects.requireNonNull(language);
        return new WbUiTips();
    }


}
