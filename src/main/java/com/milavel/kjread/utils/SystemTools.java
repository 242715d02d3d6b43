/*
 * Static helpers that read the UMENG_CHANNEL manifest meta-data, an ad switch kept in default
 * preferences, and the server's clock. getNetTime requests Api.HOST on a thread of its own. It
 * stores the response's Date header as epoch milliseconds in the netTime preference and logs I/O
 * failures.
 */
package com.milavel.kjread.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.milavel.kjread.base.BaseApplication;
import com.milavel.kjread.network.Api;
import com.milavel.kjread.network.okHttpModel;
import com.milavel.kjread.weight.PreferenceUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

public class SystemTools {

    public static String getAppMetaData() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // True when ads are switched off.
    public static boolean isOpenAd() {
        // The int preference isOpenAd defaults to 0, so this is true only after something has
        // stored exactly 1 there.
        return PreferenceUtils.getPrefInt(BaseApplication.getContext(), "isOpenAd", 0) == 1;
    }

    public static void getNetTime() {
        new Thread(() -> {
            try (Response response = okHttpModel.client.newCall(new Request.Builder().url(Api.HOST).build()).execute()) {
                Date date = response.headers().getDate("Date");
                if (date != null) {
                    PreferenceUtils.setPrefString(BaseApplication.getContext(), "netTime", "" + date.getTime());
                }
            } catch (IOException e) {
                LogUtils.e("getNetTime: " + e);
            }
        }).start();
    }
}
