/*
 * Turns a released back key into a user cancel on the verification fragment via
 * SybeRoFragment.handleCancel, and consumes only that event.
 */
package app.evretro;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {

    public final SybeRoFragment fragment;

    public BackKeyListener(SybeRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-down is not consumed, so each press acts once, on release.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        // 返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SybeRoFragment.handleCancel(fragment, "返回键：用户验证中取消");
            return true;
        }
        return false;
    }
}
