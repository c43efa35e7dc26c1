// Stand-in for the AWS Mobile SDK's IdentityManager: keeps the default manager and the logins it
// was given. No Cognito service is reached.
package com.amazonaws.mobile.auth.core;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;

import java.util.HashMap;
import java.util.Map;

public class IdentityManager implements AWSCredentialsProvider {

    private static IdentityManager defaultIdentityManager;

    private final Map<String, String> logins = new HashMap<>();

    public IdentityManager(Context context, AWSConfiguration configuration) {
    }

    public static IdentityManager getDefaultIdentityManager() {
        return defaultIdentityManager;
    }

    public static void setDefaultIdentityManager(IdentityManager identityManager) {
        defaultIdentityManager = identityManager;
    }

    /** The stand-in signs in without a provider, so the registration is not kept. */
    public void addSignInProvider(Class<?> providerClass) {
    }

    /** Federates the token of the given sign-in type. */
    protected void login(String providerKey, String token) {
        logins.put(providerKey, token);
    }

    public boolean isUserSignedIn() {
        return !logins.isEmpty();
    }
}
