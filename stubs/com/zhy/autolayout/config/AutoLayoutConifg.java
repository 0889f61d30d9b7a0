/*
 * Stand-in for AutoLayoutConifg (com.zhy.autolayout.config, hongyangAndroid AutoLayout; the name is
 * spelled so in the library), which no registry serves here. Holds the screen size and the design
 * size the layouts were drawn for. The design size comes from the application's meta-data
 * "design_width"/"design_height"; without it, design size = screen size (no scaling).
 */
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;
    private boolean initialized;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        designWidth = screenWidth;
        designHeight = screenHeight;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                int w = meta.getInt(KEY_DESIGN_WIDTH, 0);
                int h = meta.getInt(KEY_DESIGN_HEIGHT, 0);
                if (w > 0) {
                    designWidth = w;
                }
                if (h > 0) {
                    designHeight = h;
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // No meta-data: layouts are used as drawn.
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
