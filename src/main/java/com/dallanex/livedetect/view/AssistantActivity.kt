/*
 * Runs a face liveness check from intent extras. On creation it builds PelriLioPresenter and asks
 * for camera and storage permissions. Once they are granted, it fills the shared action list and
 * the face SDK config, then opens FaceLivenessExpActivity with request code 1001. That screen's
 * result goes to the presenter. A refusal reports 1002 through UMFPelriLio.callback and closes the
 * page. The presenter must arrive through setPresenter before a result or onDestroy, since the
 * lateinit access throws otherwise.
 */
package com.dallanex.livedetect.view

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback.BooleanCallback
import app.callback.CallbackDispatcher
import app.callback.LogUtils
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.tbruyelle.rxpermissions2.RxPermissions
import com.dallanex.livedetect.R
import com.dallanex.livedetect.UMFPelriLio
import com.dallanex.livedetect.baidu.FaceLivenessExpActivity
import app.liveness.LivenessState
import contract.ILiveAuthPresenter
import contract.ILiveAuthView
import io.reactivex.disposables.Disposable
import pelrilio.PelriLioPresenter
import java.util.Collections

class AssistantActivity : AppCompatActivity(), ILiveAuthView {

    private var permissionDisposable: Disposable? = null

    /**
     * Defaults to true. It decides whether the action characters are shuffled and also sets the
     * SDK's livenessRandom flag.
     */
    private val randomable: Boolean by lazy {
        intent.getBooleanExtra("isRandomable", true)
    }
    private val soundEnabled: Boolean by lazy {
        intent.getBooleanExtra("openSound", true)
    }
    private val actionsSource: String by lazy {
        // Each character is one action code. Characters other than 1, 2, 3, 4, 7 and 9 are skipped
        // when the action list is built.
        intent.getStringExtra("actions") ?: "123479"
    }
    private val selectActionsNum: Int by lazy {
        try {
            // A missing extra gives 3. A non-numeric one is caught and also gives 3.
            intent.getStringExtra("selectActionsNum")?.toInt() ?: 3
        } catch (e: NumberFormatException) {
            3
        }
    }
    /**
     * The extra is in seconds and is scaled to milliseconds, so "10" gives 10000. A missing or
     * non-numeric value gives 15000.
     */
    private val singleActionTimeout: Long by lazy {
        try {
            (intent.getStringExtra("singleActionDectTime")?.toInt() ?: 15) * 1000L
        } catch (e: NumberFormatException) {
            15000L
        }
    }

    private lateinit var presenter: ILiveAuthPresenter

    override fun setPresenter(presenter: ILiveAuthPresenter) {

        this.presenter = presenter
    }

    override fun requestPermissions() {
        val callback = object : BooleanCallback {
            override fun onResult(result: Boolean) {
                if (result) {
                    startLiveness()
                } else {
                    // Code 1002 reports the refused permissions. If callback is null nothing is
                    // reported, but the page still closes.
                    UMFPelriLio.callback?.invoke(1002, "缺少必要的权限")
                    closePage()
                }
            }
        }
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Below API 23 permissions are granted at install, so the callback runs at once and no
        // disposable is kept.
        permissionDisposable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this).request(*permissions).subscribe(CallbackDispatcher(callback))
        } else {
            callback.onResult(true)
            null
        }
    }

    /**
     * livenessTypeList is shared, so it is cleared first; otherwise actions from a previous run would
     * remain.
     */
    private fun configureFaceSdk() {

        // 配置检测动作
        LivenessState.livenessTypeList.clear()
        // The shuffle happens before the cut, so with randomable on, each run can pick a different
        // subset of actions.
        val rawLivenessTypes = actionsSource.toMutableList()
        if (randomable) Collections.shuffle(rawLivenessTypes)

        // The cut counts raw characters, not added actions. For example, with "12x" and 3
        // selected, only two actions are added because 'x' hits continue.
        for (i in 0 until minOf(rawLivenessTypes.size, selectActionsNum)) {
            LivenessState.livenessTypeList.add(
                when (rawLivenessTypes[i]) {
                    '7' -> LivenessTypeEnum.Mouth
                    '9' -> LivenessTypeEnum.Eye
                    '1' -> LivenessTypeEnum.HeadUp
                    '2' -> LivenessTypeEnum.HeadDown
                    '3' -> LivenessTypeEnum.HeadLeft
                    '4' -> LivenessTypeEnum.HeadRight
                    else -> continue
                }
            )
        }

        // 配置FaceConfig
        FaceSDKManager.getInstance().faceConfig.run {

            // 设置超时时间
            timeDetectModule = singleActionTimeout

            // 设置是否开启提示音
            sound = soundEnabled

            // 设置是否开启动作随机
            livenessRandom = randomable
        }
    }

    private fun startLiveness() {

        // 配置百度SDK参数
        configureFaceSdk()

        val intent = Intent(this, FaceLivenessExpActivity::class.java)
        LogUtils.log(Log.DEBUG, "UMFPelriLio", "通过Intent唤起FaceLivenessExpActivity")
        // 1001 is the request code that onActivityResult checks before handing the result to the
        // presenter.
        startActivityForResult(intent, 1001)
    }

    override fun showLoading() {

        // The ?. calls leave the page unchanged if the layout lacks these views.
        findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.text)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {

        findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
        findViewById<TextView>(R.id.text)?.visibility = View.GONE
    }

    override fun closePage() {

        // The check skips a disposable that was never created or is already disposed. Disposing
        // stops a pending permission result from arriving after finish.
        if (permissionDisposable?.isDisposed == false)
            permissionDisposable?.dispose()
        finish()
    }

    /**
     * Results for any other request code are only logged. For 1001, the result code and data go to
     * the presenter unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        LogUtils.log(Log.DEBUG, "UMFPelriLio", "LiveDetectActivity返回结果 requestCode = $requestCode ,data = $data")

        // 人脸采集完成，检测结果
        if (requestCode == 1001) presenter.onActivityResult(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_assistant)

        // requestPermissions is reached through the presenter's view, and it leads on to
        // startLiveness once access is granted.
        PelriLioPresenter(this).run {
            view.requestPermissions()
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        // This throws if setPresenter was never called, because presenter is lateinit.
        presenter.onDestroy()
    }
}
