/*
 * Runs a face liveness SDK through static companion state. init reads quality thresholds from an
 * asset file into the shared FaceSDKManager config and then starts SDK initialization. start
 * checks that state and opens AssistantActivity, passing the chosen options as intent extras. The
 * chainable setters only write companion fields, so they take effect only if called before start
 * builds the intent. Results reach the caller through the callback stored by start, and
 * removeCallback clears it together with the bitmap listener.
 */
package com.dallanex.livedetect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.utils.FileUtils
import com.dallanex.livedetect.view.AssistantActivity
import app.liveness.LivenessInitCallback
import app.liveness.LivenessState
import liveness.QualityConfigManager
import app.callback.LogUtils
import app.network.ApiConfig
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class UMFPelriLio {

    companion object {

        const val TAG = "UMFPelriLio"
        /**
         * Codes sent as the first callback argument; init sends INIT_FAIL directly and hands other
         * init outcomes to LivenessInitCallback, while start reports its failures with AUTH_FAIL.
         */
        const val INIT_SUCCESS = 200
        const val INIT_FAIL = 400
        const val AUTH_SUCCESS = 1001
        const val AUTH_FAIL = 1002
        /**
         * Options copied into the AssistantActivity intent by start; the three strings stay null
         * until their setters run, and a null is put into the intent as is.
         */
        private var isRandomable = true
        private var actions: String? = null
        private var selectActionsNum: String? = null
        private var singleActionDectTime: String? = null
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null
            private set
        private var openSound = true
        /**
         * In Auth mode start rejects any value that is not exactly 15 characters long.
         */
        var merNo: String = ""  //商户号(权限认证方式才会用到)
            private set
        var callback: ((Int, String) -> Unit)? = null
            private set
        var releaseMode = false
            private set
        private var bitmapCallBack: ((Bitmap) -> Unit)? = null
        /**
         * Read-only view of the listener set by setOnBitmapCreatedListener.
         */
        val bitmapCallback: ((Bitmap) -> Unit)?
            get() = bitmapCallBack
        var pelriLioType: PelriLioType =
            PelriLioType.Auth    //认证类型，默认为权限认证
            private set
        var requestSource: String = ""   //请求方来源
            private set

        var testRequestURL: String = ""   //测试环境下的请求地址
            private set

        @JvmStatic
        fun init(
            context: Context,
            releaseMode: Boolean = false,
            licenseID: String,
            licenseFileName: String,
            initCallBack: (Int, String) -> Unit
        ) {
            // Context is stored before the config file is read, so if this call later fails on the
            // file, any further init call still takes the else branch and gets INIT_FAIL.
            if (null == UMFPelriLio.context) {
                UMFPelriLio.context = context.applicationContext
                UMFPelriLio.releaseMode = releaseMode
                LogUtils.logEnabled = true
                LogUtils.saveToFile = true  //写入日志文件
                // Release mode selects the production base URL and every other call selects the
                // test one.
                val environment = if (releaseMode) ApiConfig.Environment2.PRODUCT else ApiConfig.Environment2.TEST
                when (environment) {
                    ApiConfig.Environment2.PRODUCT -> ApiConfig.baseUrl = "https://merchant.example/UnionPay-appMerchant/"
                    ApiConfig.Environment2.DEV -> ApiConfig.baseUrl = "http://203.0.113.52:1214/UnionPay-appLV/"
                    ApiConfig.Environment2.TEST -> ApiConfig.baseUrl = "http://test.example:20002/"
                }
                val applicationContext = context.applicationContext
                val config: FaceConfig = FaceSDKManager.getInstance().faceConfig
                // 双重检查加锁创建质量配置单例
                if (QualityConfigManager.instance == null) {
                    synchronized(QualityConfigManager::class.java) {
                        if (QualityConfigManager.instance == null) {
                            QualityConfigManager.instance = QualityConfigManager(0)
                        }
                    }
                }
                val configManager = QualityConfigManager.instance!!
                // 从assets读取人脸质量配置，读取失败时清空配置
                try {
                    // optJSONObject returns null when the "normal" key is missing; any exception
                    // here, including one from parse, leaves config null, and init then fails
                    // below.
                    val json = FileUtils.readAssetFileUtf8String(applicationContext.assets, "quality_config.json")
                    val normal = JSONObject(json).optJSONObject("normal")
                    configManager.config!!.parse(normal)
                } catch (e: IOException) {
                    Log.e(QualityConfigManager::class.java.name, "初始配置读取失败", e)
                    configManager.config = null
                } catch (e: JSONException) {
                    Log.e(QualityConfigManager::class.java.name, "初始配置读取失败, JSON格式不正确", e)
                    configManager.config = null
                } catch (e: Exception) {
                    Log.e(QualityConfigManager::class.java.name, "初始配置读取失败, JSON格式不正确", e)
                    configManager.config = null
                }
                val qualityConfig = configManager.config
                // Only the thresholds come from the file. The rest are fixed here: a 480x640 crop,
                // a minimum face size of 200, and a detection timeout of 15000 ms. The edited
                // config is then written back with setFaceConfig.
                if (qualityConfig != null) {
                    config.setBlurnessValue(qualityConfig.blurness)
                    config.setBrightnessValue(qualityConfig.brightness)
                    config.setBrightnessMaxValue(qualityConfig.brightnessMax)
                    config.setOcclusionLeftEyeValue(qualityConfig.occlusionLeftEye)
                    config.setOcclusionRightEyeValue(qualityConfig.occlusionRightEye)
                    config.setOcclusionNoseValue(qualityConfig.occlusionNose)
                    config.setOcclusionMouthValue(qualityConfig.occlusionMouth)
                    config.setOcclusionLeftContourValue(qualityConfig.occlusionLeftContour)
                    config.setOcclusionRightContourValue(qualityConfig.occlusionRightContour)
                    config.setOcclusionChinValue(qualityConfig.occlusionChin)
                    config.setHeadPitchValue(qualityConfig.headPitch)
                    config.setHeadYawValue(qualityConfig.headYaw)
                    config.setHeadRollValue(qualityConfig.headRoll)
                    config.setMinFaceSize(200)
                    config.setNotFaceValue(0.6f)
                    config.setEyeClosedValue(0.7f)
                    config.setCacheImageNum(3)
                    config.setLivenessTypeList(LivenessState.livenessTypeList)
                    config.setLivenessRandom(false)
                    config.setSound(LivenessState.soundEnabled)
                    config.setScale(1.0f)
                    config.setCropHeight(640)
                    config.setCropWidth(480)
                    config.setEnlargeRatio(1.5f)
                    config.setSecType(0)
                    config.setTimeDetectModule(15000L)
                    config.setFaceFarRatio(0.4f)
                    config.setFaceClosedRatio(1.0f)
                    FaceSDKManager.getInstance().setFaceConfig(config)
                }
                // A null config ends init with INIT_FAIL before FaceSDKManager.initialize is ever
                // called, so the licence arguments go unused in that case.
                var isLivenessInited: Boolean = qualityConfig != null
                if (!isLivenessInited) {
                    initCallBack(INIT_FAIL, "活体识别json配置文件解析失败")
                    return
                }
                // The final init result reaches initCallBack through the LivenessInitCallback
                // wrapper rather than directly.
                FaceSDKManager.getInstance().initialize(
                    applicationContext,
                    licenseID,
                    licenseFileName,
                    LivenessInitCallback(initCallBack)
                )
            } else {
                initCallBack(INIT_FAIL, "init method has been called!")
                LogUtils.log(Log.DEBUG, TAG, "UMFPelriLio init fail")
            }
        }

        @JvmStatic
        fun start(callback: (Int, String) -> Unit) {
            // The callback is stored before the checks so that each failure below can be reported
            // through it.
            this.callback = callback
            if (null != context && LivenessState.initialized) {
                if (pelriLioType == PelriLioType.Auth) {  //权限认证方式
                    // A merNo of "12345" has length 5, so start sends AUTH_FAIL and no activity
                    // opens; Live mode skips this check.
                    if (TextUtils.isEmpty(merNo) || merNo.length != 15) {
                        this.callback?.invoke(AUTH_FAIL, "商户号不正确")
                        LogUtils.log(Log.DEBUG, TAG, "商户号不正确")
                        return
                    }
                }
                val intent = Intent(context, AssistantActivity::class.java)
                intent.putExtra("isRandomable", isRandomable)
                    .putExtra("actions", actions)
                    .putExtra("selectActionsNum", selectActionsNum)
                    .putExtra("singleActionDectTime", singleActionDectTime)
                    .putExtra("openSound", openSound)
                // Required because the activity is started from the application context rather
                // than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LogUtils.log(Log.DEBUG, TAG, "通过Intent开启AssistantActivity")
                // The context is non-null here, because the check on this branch already confirmed
                // it.
                context?.startActivity(intent)
            } else {
                // Reached when init never stored a context or when LivenessState.initialized is
                // false.
                this.callback?.invoke(AUTH_FAIL, "SDK尚未初始化或初始化失败")
                LogUtils.log(Log.DEBUG, TAG, "UMFPelriLio SDK not initialized or initialize fail")
            }
        }

        /**
         * Each setter returns Companion so Java callers can chain the calls; none of them checks
         * its argument.
         */
        @JvmStatic
        fun isRandomable(isRandomable: Boolean): Companion {
            this.isRandomable = isRandomable
            return this
        }

        @JvmStatic
        fun setActions(actions: String): Companion {
            this.actions = actions
            return this
        }

        @JvmStatic
        fun setSelectActionsNum(selectActionsNum: String): Companion {
            this.selectActionsNum = selectActionsNum
            return this
        }

        @JvmStatic
        fun setSingleActionDectTime(singleActionDectTime: String): Companion {
            this.singleActionDectTime = singleActionDectTime
            return this
        }

        /**
         * The value is stored unchecked; its length is only checked in start.
         */
        @JvmStatic
        fun setMerNo(merNo: String): Companion {
            this.merNo = merNo
            return this
        }

        /**
         * Only Auth mode makes start require a valid merNo.
         */
        @JvmStatic
        fun setPelriLioType(type: PelriLioType): Companion {  //设置SDK输出照片类型(活体 or 权限),默认为权限
            this.pelriLioType = type
            return this
        }

        @JvmStatic
        fun isOpenSound(isOpenSound: Boolean): Companion {   //是否打开活体语音播报
            this.openSound = isOpenSound
            return this
        }

        /**
         * Stored for other code to read through bitmapCallback; nothing in this class invokes it.
         */
        @JvmStatic
        fun setOnBitmapCreatedListener(listener: (Bitmap) -> Unit): Companion {
            this.bitmapCallBack = listener
            return this
        }

        @JvmStatic
        fun setRequestSource(requestSource: String): Companion {   // 请求方认证来源，需由请求方配置
            this.requestSource = requestSource
            return this
        }

        /**
         * Stored with a public getter; this class never reads the value itself.
         */
        @JvmStatic
        fun setTestRequestURL(testRequestURL: String): Companion {   // 用于指定测试请求地址
            this.testRequestURL = testRequestURL
            return this

        }

        @JvmStatic
        fun removeCallback() {
            callback = null
            bitmapCallBack = null
        }

    }

    /**
     * Auth is the default set in pelriLioType.
     */
    enum class PelriLioType {
        Live, Auth
    }
}
