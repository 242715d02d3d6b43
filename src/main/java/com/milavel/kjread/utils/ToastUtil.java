package com.milavel.kjread.utils;

import android.widget.Toast;

import com.milavel.kjread.base.BaseApplication;

/**
 * Shows a short toast through the application Context, so no Activity is needed; like any toast,
 * it must be called on the main thread.
 */
public class ToastUtil {

    public static void showToasts(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
