package com.milavel.kjread.utils;

import android.provider.Settings;

import com.milavel.kjread.base.BaseApplication;

/**
 * Returns the device's ANDROID_ID from secure settings; AppTest expects it as the shelf request's
 * phone_code.
 */
public class OsUtil {

    public static String getDeviceId() {
        return Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
