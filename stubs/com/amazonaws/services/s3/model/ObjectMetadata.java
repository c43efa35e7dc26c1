// Stand-in for the AWS SDK's ObjectMetadata: the stand-in bucket stores only the object's bytes,
// so the metadata is not kept.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {

    public void setContentLength(long contentLength) {
    }

    public void setContentType(String contentType) {
    }
}
