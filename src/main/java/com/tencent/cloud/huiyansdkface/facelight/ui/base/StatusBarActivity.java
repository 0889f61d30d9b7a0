/*
 * Sets up the activity window for a full-screen, transparent status bar whose icon style depends
 * on a theme string. setStatusBarStyle sets the window flags, the system UI visibility and the
 * status bar colour in one pass.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public abstract class StatusBarActivity extends Activity {

	public void setStatusBarStyle(String wbFaceStatusBarTheme) {
		View decorView = getWindow().getDecorView();
		String emuiVersion = "";
		// Reads a build property through SystemProperties.get by reflection. Any failure leaves
		// the empty string, so the translucent flag is then cleared.
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getDeclaredMethod("get", String.class);
			emuiVersion = (String)get.invoke(c, "ro.build.version.emui");
		} catch (Exception ignored) {
		}
		if (!"EmotionUI_3.1".equals(emuiVersion)) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		// Light status bar icons need API 23 or later. A "black" theme or an older device takes
		// the else branch, which adds LAYOUT_STABLE instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !"black".equals(wbFaceStatusBarTheme)) {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}

		// 全透明实现
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// The transparent colour shows only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first.
		getWindow().setStatusBarColor(Color.TRANSPARENT);
	}
}
