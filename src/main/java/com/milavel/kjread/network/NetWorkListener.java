/*
 * Receives okHttpModel.get's outcome on the main thread; requestCode comes back unchanged so one
 * listener can tell its requests apart.
 */
package com.milavel.kjread.network;

import com.milavel.kjread.bean.CommonalityModel;

import org.json.JSONObject;

public interface NetWorkListener {

    void onSucceed(JSONObject result, int requestCode, CommonalityModel commonality);

    void onFail();

    void onError(Exception e);
}
