// Stand-in for the AWS SDK's S3 client: a bucket is a folder under the folder named by the system
// property s3.root, and an object is the file at its key in that folder.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.AmazonS3Exception;

import java.io.File;

public class AmazonS3Client {

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    /** The stand-in has no regions: every bucket is under s3.root. */
    public void setRegion(Region region) {
    }

    /** The bucket's folder; AmazonS3Exception (S3's NoSuchBucket) when there is none. */
    public File bucket(String bucketName) {
        File bucket = new File(System.getProperty("s3.root"), bucketName);
        if (!bucket.isDirectory()) {
            throw new AmazonS3Exception("NoSuchBucket: " + bucketName);
        }
        return bucket;
    }

    /** Deleting a key that is not there succeeds, as on S3. */
    public void deleteObject(String bucketName, String key) {
        new File(bucket(bucketName), key).delete();
    }
}
