package com.garnofen.ig.APICallingPackage.Class;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnofen.ig.APICallingPackage.Interface.ResponseManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Posts a JSON body to the web API off the main thread and answers on the main thread: getResult
 * with the JSON body of a 2xx answer, onError for a failed connection, another HTTP code or a body
 * that is not JSON.
 */
public class APIRequestManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps nothing: each call brings the context that its answer is handed.
     */
    public APIRequestManager(Context context) {
    }

    public void callAPI(final String url, final JSONObject params, final Context context, Activity activity,
                        final String requestType, boolean showProgress, final ResponseManager responseManager) {
        final ProgressDialog progressDialog = showProgress ? ProgressDialog.show(activity, null, "Please wait...") : null;
        new Thread(() -> {
            JSONObject response = null;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(params.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                message = code + " " + connection.getResponseMessage();
                if (code / 100 == 2) {
                    try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                        response = new JSONObject(body.useDelimiter("\\A").next());
                    }
                }
            } catch (Exception e) {
                message = e.toString();
            }
            final JSONObject result = response;
            final String resultMessage = message;
            mainHandler.post(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (result != null) {
                    responseManager.getResult(context, requestType, resultMessage, result);
                } else {
                    responseManager.onError(context, requestType, resultMessage);
                }
            });
        }).start();
    }
}
