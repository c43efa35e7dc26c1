package com.vallerix.elearning.testprep.mentric.Others;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.facebook.FacebookSdk;

/**
 * Application named in the manifest. Since Android 7 CONNECTIVITY_ACTION reaches only receivers
 * registered in code, so NetworkChangeReceiver is registered here.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
