// Stand-in for the AWS SDK's ObjectMetadata: the stand-in bucket stores only the object's bytes.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {

    private long contentLength;
    private String contentType;

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
