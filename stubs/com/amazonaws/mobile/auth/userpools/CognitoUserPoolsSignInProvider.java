// Stand-in for the AWS Mobile SDK's Cognito user-pool sign-in provider: only its class is registered.
package com.amazonaws.mobile.auth.userpools;

public class CognitoUserPoolsSignInProvider {
}
