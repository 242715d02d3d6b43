/*
 * Runs GET requests on one shared OkHttpClient and hands results back on the main thread. get adds
 * the params as query parameters, enqueues the call, and posts from OkHttp's callback thread
 * through a main-looper Handler. The parsed body travels to onSucceed together with its "code"
 * string. getParams gives a fresh mutable map for callers to fill.
 */
package com.milavel.kjread.network;

import android.os.Handler;
import android.os.Looper;

import com.milavel.kjread.bean.CommonalityModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class okHttpModel {
    /**
     * Shared so that every call, including SystemTools.getNetTime, uses one connection pool and
     * dispatcher.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static Map<String, String> getParams() {
        return new HashMap<>();
    }

    // On the main thread: JSON to onSucceed, not JSON or not 2xx to onFail, I/O failure to onError.
    public static void get(String url, Map<String, String> params, final int requestCode, final NetWorkListener listener) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, which OkHttp needs in
                // order to release the connection.
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        handler.post(listener::onFail);
                        return;
                    }
                    JSONObject result = new JSONObject(answer.body().string());
                    // optString gives an empty string when "code" is absent, so the status is
                    // never null.
                    CommonalityModel commonality = new CommonalityModel(result.optString("code"));
                    handler.post(() -> listener.onSucceed(result, requestCode, commonality));
                } catch (JSONException e) {
                    handler.post(listener::onFail);
                } catch (IOException e) {
                    // Reading the body can fail after headers arrive; that is reported through
                    // onFailure, the same as a failed call.
                    onFailure(call, e);
                }
            }
        });
    }
}
