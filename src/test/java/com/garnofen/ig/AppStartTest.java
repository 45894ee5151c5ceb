/*
 * Robolectric tests of app start-up. Creating the application registers a NetworkChangeReceiver
 * for connectivity changes and subscribes to the "all" messaging topic, and MainActivity opens
 * with AttitudeFragment in its drawer container. A second test takes the network away to see the
 * receiver's toast, then switches the application's locale to Hindi and back.
 */
package com.garnofen.ig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.garnofen.ig.OtherImp.NetworkChangeReceiver;
import com.garnofen.ig.activity.MainActivity;
import com.garnofen.ig.fragment.AttitudeFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsServicesThenMainActivityOpensOnAttitude() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Takes the first registered receiver, so this check holds only while the network receiver
        // is the first one the application registers.
        ShadowApplication.Wrapper registered = shadowOf(application).getRegisteredReceivers().get(0);
        assertTrue(registered.getBroadcastReceiver() instanceof NetworkChangeReceiver);
        assertTrue(registered.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("all"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawer) instanceof AttitudeFragment);
    }

    @Test
    public void networkLossIsToldAndSetLocaleSwitchesResources() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Clearing the active network makes the device look offline when the broadcast below
        // arrives.
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered through the main looper, so it must be idled before the toast
        // exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        application.setLocale("hi");
        assertEquals(new Locale("hi"), application.getResources().getConfiguration().locale);
        // A null language falls back to English, as the next check expects.
        application.setLocale(null);
        assertEquals(new Locale("en"), application.getResources().getConfiguration().locale);
    }
}
