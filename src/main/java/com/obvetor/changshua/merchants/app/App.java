package com.obvetor.changshua.merchants.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import app.util.PrefsHelper;

/**
 * The application: holds the app context and the open activities, and sets up what the screens
 * expect to be ready at start.
 */
public class App extends Application {

    public static Context appContext;

    /** Every activity adds itself on create (callers cast it to LinkedList). */
    public static List<Activity> activities = new LinkedList<>();

    static {
        // The lists' refresh layouts name no header or footer of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** Finishes every activity that was opened, e.g. on logout. */
    public static void finishActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        PrefsHelper.prefs = getSharedPreferences("merchants", Context.MODE_PRIVATE);
        PrefsHelper.editor = PrefsHelper.prefs.edit();
    }
}
