// Stand-in for the AWS Mobile SDK's StartupAuthResult: what a session resume reports.
package com.amazonaws.mobile.auth.core;

public class StartupAuthResult {
}
