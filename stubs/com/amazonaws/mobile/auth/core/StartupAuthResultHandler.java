// Stand-in for the AWS Mobile SDK's StartupAuthResultHandler.
package com.amazonaws.mobile.auth.core;

public interface StartupAuthResultHandler {

    void onComplete(StartupAuthResult authResults);
}
