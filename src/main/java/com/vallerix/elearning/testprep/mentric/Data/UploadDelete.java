package com.vallerix.elearning.testprep.mentric.Data;

/**
 * One queued offline transfer: the object key in the bucket and the file on the device.
 */
public class UploadDelete {
    public String server_path;
    public String local_path;

    public UploadDelete(String server_path, String local_path) {
        this.server_path = server_path;
        this.local_path = local_path;
    }
}
