// Stand-in for the AWS Mobile SDK's AWSMobileClient: credentials come from the default IdentityManager.
package com.amazonaws.mobile.client;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.auth.core.IdentityManager;

public class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** Throws AmazonClientException while no default IdentityManager is set. */
    public AWSCredentialsProvider getCredentialsProvider() {
        IdentityManager identityManager = IdentityManager.getDefaultIdentityManager();
        if (identityManager == null) {
            throw new AmazonClientException("No identity manager: sign in first");
        }
        return identityManager;
    }
}
