/*
 * Keeps the application Context in a static field from onCreate on, for the utility classes that
 * take no Context; getContext returns null before then.
 */
package com.milavel.kjread.base;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The fragments count their pages.
        MobclickAgent.openActivityDurationTrack(false);
    }

    public static Context getContext() {
        return context;
    }
}
