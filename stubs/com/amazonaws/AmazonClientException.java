// Stand-in for the AWS SDK's AmazonClientException: a request that failed on the client side.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {

    public AmazonClientException(String message) {
        super(message);
    }
}
