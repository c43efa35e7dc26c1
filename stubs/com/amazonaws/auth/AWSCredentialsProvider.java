// Stand-in for the AWS SDK's credentials provider: the stand-in S3 needs no credentials.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
