/*
 * Handles the two buttons of the exit confirmation dialog: a() ends verification as a user cancel
 * and b() keeps verifying. Each button first reports an event whose name depends on
 * fragment.verifyStatus.state, and the source given at construction is passed on as the cancel
 * reason.
 */
package app.evretro;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.TipDialog;

import common.EventReporter;

/**
 * 用户点击取消后的回调
 */
public class CancelCallback implements TipDialog.OnButtonClickListener {

    public final SybeRoFragment fragment;

    public final String source;

    public CancelCallback(SybeRoFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    /**
     * 如果用户点击确定退出
     */
    @Override
    public void a() {
        // When live type "3" is in use, the light controller is stopped before verification fails.
        if (fragment.liveTypes.contains("3")) {
            fragment.lightController.stop();
        }

        // State 6 reports the upload page event, state 5 the torvania event chosen by answer mode,
        // and any other state the face page event.
        if (fragment.verifyStatus.state == 6) {
            EventReporter.getInstance().report(fragment.getActivity(), "uploadpage_exit_self", source, null);
        } else if (fragment.verifyStatus.state == 5) {
            if (fragment.session.answerMode) {
                EventReporter.getInstance().report(fragment.getActivity(), "torvania_answer_exit_self", source, null);
            } else {
                EventReporter.getInstance().report(fragment.getActivity(), "torvania_exit_self", source, null);
            }
        } else {
            EventReporter.getInstance().report(fragment.getActivity(), "facepage_exit_self", source, null);
        }

        fragment.failVerify("WBFaceErrorDomainNativeProcess", "41000", "用户取消", source);
    }

    /**
     * 如果用户点击继续刷脸
     */
    @Override
    public void b() {
        if (fragment.verifyStatus.state == 5) {
            EventReporter.getInstance().report(fragment.getActivity(), "torvania_exit_comfirm_cancel", null, null);
        } else {
            EventReporter.getInstance().report(fragment.getActivity(), "facepage_exit_comfirm_cancel", null, null);
        }

        /**
         * 如果选择继续刷脸
         */
        if (fragment.exitDialog != null) {
            fragment.exitDialog.dismiss();
        }
    }
}
