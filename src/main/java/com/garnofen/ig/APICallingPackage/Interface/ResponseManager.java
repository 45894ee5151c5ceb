package com.garnofen.ig.APICallingPackage.Interface;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives the answer to an APIRequestManager call on the main thread, with the request type the
 * call was given.
 */
public interface ResponseManager {
    void getResult(Context mContext, String requestType, String message, JSONObject response);

    void onError(Context mContext, String requestType, String message);
}
