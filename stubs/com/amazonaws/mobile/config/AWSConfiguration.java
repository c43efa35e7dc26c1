// Stand-in for the AWS Mobile SDK's AWSConfiguration: the stand-ins need no settings.
package com.amazonaws.mobile.config;

import android.content.Context;

public class AWSConfiguration {

    public AWSConfiguration(Context context) {
    }
}
