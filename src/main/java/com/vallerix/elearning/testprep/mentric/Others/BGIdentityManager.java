package com.vallerix.elearning.testprep.mentric.Others;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.auth.core.StartupAuthResult;
import com.amazonaws.mobile.auth.core.StartupAuthResultHandler;
import com.amazonaws.mobile.config.AWSConfiguration;

/**
 * An IdentityManager that resumes the stored sign-in without an Activity, for work done in the
 * background such as NetworkChangeReceiver's replay.
 */
public class BGIdentityManager extends IdentityManager {

    public BGIdentityManager(Context context, AWSConfiguration configuration) {
        super(context, configuration);
    }

    /**
     * Signs in again with the stored login type ("awstype") and token ("awstoken"), then reports
     * to the handler on the main looper after delayMs.
     */
    public void bgResumeSession(Context context, final StartupAuthResultHandler handler, long delayMs) {
        String type = SaveSharedPreference.getPrefData(context, "awstype");
        String token = SaveSharedPreference.getPrefData(context, "awstoken");
        if (!type.equals("") && !token.equals("")) {
            login(type, token);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(new StartupAuthResult());
            }
        }, delayMs);
    }
}
