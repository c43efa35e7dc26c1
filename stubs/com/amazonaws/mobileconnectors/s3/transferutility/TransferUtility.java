// Stand-in for the AWS transfer utility: an upload copies the file into the stand-in bucket
// (see AmazonS3Client) on the main looper, after upload() returns, and reports to the listener.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TransferUtility {

    private static int nextId;

    private final AmazonS3Client s3Client;

    private TransferUtility(AmazonS3Client s3Client) {
        this.s3Client = s3Client;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This copies the file locally on the main looper, unlike the SDK's network transfer, and
     * ignores metadata and acl.
     */
    public TransferObserver upload(final String bucket, final String key, final File file,
                                   ObjectMetadata metadata, CannedAccessControlList acl) {
        final TransferObserver observer = new TransferObserver(++nextId, file.length());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.state(TransferState.IN_PROGRESS);
                try {
                    File object = new File(s3Client.bucket(bucket), key);
                    object.getParentFile().mkdirs();
                    Files.copy(file.toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException | RuntimeException e) {
                    observer.error(e);
                    return;
                }
                observer.progress(file.length());
                observer.state(TransferState.COMPLETED);
            }
        });
        return observer;
    }

    public static class Builder {

        private AmazonS3Client s3Client;

        /**
         * The context is ignored, whereas the SDK's build throws IllegalArgumentException when the
         * context or client is missing.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client);
        }
    }
}
