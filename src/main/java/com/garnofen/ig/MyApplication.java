/*
 * Sets up app-wide services when the process starts, and lets the app switch its resource locale
 * at runtime.
 */
package com.garnofen.ig;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.garnofen.ig.OtherImp.NetworkChangeReceiver;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

public class MyApplication extends Application
{
    private BroadcastReceiver mNetworkReceiver;
    
    public MyApplication() {
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        this.mNetworkReceiver = new NetworkChangeReceiver();
        // Listens for connectivity changes, and the receiver is kept in mNetworkReceiver.
        this.registerReceiver(this.mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Subscribes this install to the messaging topic "all", then initializes the ad SDK with
        // the application context.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        AudienceNetworkAds.initialize(this);
    }
    
    public void setLocale(String language) {
        if (language == null) {
            language = "en";
        }
        Log.d("Support", "" + language);
        final Locale locale = new Locale(language);
        final Resources resources = this.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final Configuration configuration = resources.getConfiguration();
        // Changes the shared configuration in place and then applies it, so later lookups through
        // these Resources use the new language; a null language falls back to "en".
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
