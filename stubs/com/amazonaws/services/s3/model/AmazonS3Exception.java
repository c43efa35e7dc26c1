// Stand-in for the AWS SDK's AmazonS3Exception: an error that S3 answered with.
package com.amazonaws.services.s3.model;

import com.amazonaws.AmazonClientException;

public class AmazonS3Exception extends AmazonClientException {

    public AmazonS3Exception(String message) {
        super(message);
    }
}
