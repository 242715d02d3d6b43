package com.milavel.kjread.utils;

import android.util.Log;

/**
 * Writes error-level logcat lines, all under the one tag kjread.
 */
public class LogUtils {

    public static void e(String msg) {
        Log.e("kjread", msg);
    }
}
