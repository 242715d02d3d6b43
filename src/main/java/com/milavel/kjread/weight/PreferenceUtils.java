package com.milavel.kjread.weight;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Thin wrappers over the app's default SharedPreferences. Writes use apply, which updates memory
 * at once and disk later, so a read right after a set sees the new value. getPrefInt returns the
 * default when the key is absent.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setPrefString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
