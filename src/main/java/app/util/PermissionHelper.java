/*
 * Requests a set of runtime permissions through RxPermissions and reports one combined outcome to
 * a PermissionCallback once every permission has answered. The state lives in static fields:
 * requestPermissions resets them, and PermissionObserver updates them for each permission and then
 * calls handleResult. handleResult acts only when the number of answers equals the number
 * requested. If any permission was denied with no further prompting, it also shows a dialog naming
 * those permissions that leads to the app settings page.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.CardNumberMasker;
import app.permission.PermissionCallback;
import app.picker.PermissionDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * 权限的相关封装
 */
public class PermissionHelper {

    /**
     * 未允许的全部完整的权限信息
     */
    public static ArrayList<Permission> deniedPermissions = new ArrayList();

    //已返回结果的权限个数
    public static int pendingCount;
    //权限拒绝多少个数
    public static int rationaleCount;

    /**
     * Here requestCode is the number of permissions requested, not an Android request code.
     * Earlier answers return without effect, so the callback fires when the last answer arrives.
     */
    public static void handleResult(FragmentActivity activity, int requestCode, PermissionCallback callback) {

        if (requestCode == pendingCount) {

            // A permission denied for good takes precedence over rationale denials. For example,
            // one grant, one rationale denial and no permanent denial give onDenied.
            if (rationaleCount == 0 && deniedPermissions.size() == 0) {

                //全部允许
                callback.onAllGranted();
            } else if (deniedPermissions.size() == 0) {

                //有拒绝但可再次询问
                callback.onDenied();
            } else {

                //有拒绝且不再询问的
                callback.onDeniedForever();
                StringBuilder permissionStr = new StringBuilder();
                String permissionName = "";

                //添加禁止的权限
                if (deniedPermissions != null && deniedPermissions.size() != 0) {
                    for (Permission permission : deniedPermissions) {

                        // Only these five permissions get a display name. Any others are skipped,
                        // and if none matched, the generic word below is used.
                        switch (permission.name) {

                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                permissionStr.append("存储").append("、");
                                break;

                            case Manifest.permission.CALL_PHONE://电话
                                permissionStr.append("电话").append("、");
                                break;

                            case Manifest.permission.CAMERA://相机
                                permissionStr.append("相机").append("、");
                                break;

                            case Manifest.permission.RECORD_AUDIO://麦克风
                                permissionStr.append("麦克风").append("、");
                                break;

                            case Manifest.permission.REQUEST_INSTALL_PACKAGES://安装其他应用
                                permissionStr.append("应用内安装其他应用").append("、");
                                break;
                        }
                    }

                    // Every name is followed by the 、 separator, so the last character is cut off.
                    // For example, camera plus microphone gives 相机、麦克风.
                    if (!TextUtils.isEmpty(permissionStr.toString())) {
                        permissionName = permissionStr.toString().substring(0, permissionStr.toString().length() - 1);
                    } else {
                        permissionName = "相关";
                    }
                } else {
                    permissionName = "相关";
                }

                PermissionHelper.showTipWithLeftRight(activity, permissionName);
            }
        }
    }

    /**
     * 提示前往设置开启权限
     */
    private static void showTipWithLeftRight(final FragmentActivity activity, String appName) {

        final PermissionDialog permissionDialog =
                new PermissionDialog(activity, CardNumberMasker.format("请前往设置-应用中开启", appName, "权限，以确保功能正常使用！"));
        permissionDialog.setOnBtnOnClickListener(new PermissionDialog.PermissionDialogListener() {

            @Override
            public void onConfirm(View view) {

                // Confirm opens the app's settings screen through UriUtils. onCancel has no action
                // of its own.
                UriUtils.openAppSettings(activity);

            }

            @Override
            public void onCancel(View view) {

            }
        });
        permissionDialog.dialog.show();

    }


    /**
     * 确定的权限都申请
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(FragmentActivity context, PermissionCallback permissionCallback, String... permissions) {
        // The counters and list are reset before each request so that results from an earlier
        // request do not reach handleResult.
        deniedPermissions.clear();
        pendingCount = 0;
        rationaleCount = 0;
        // The permission count is the completion target that handleResult compares pendingCount
        // against. For example, asking for camera and storage makes the callback fire on the
        // second answer.
        int requestCode = permissions.length;

        RxPermissions rxPermissions = new RxPermissions(context);

        // Subscription and delivery both run on the main thread, so the static counters are
        // updated there and the dialog is shown from there.
        rxPermissions.requestEach(permissions)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PermissionObserver(context, requestCode, permissionCallback));
    }
}
