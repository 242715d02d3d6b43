package com.milavel.kjread.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.milavel.kjread.base.BaseApplication;

/**
 * Reports whether an active network exists and is connected, asking ConnectivityManager through
 * the application Context. Having no active network at all counts as unavailable.
 */
public class NetWorkUtils {

    public static boolean isNetWorkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
