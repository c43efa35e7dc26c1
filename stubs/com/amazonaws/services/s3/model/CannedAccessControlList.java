// Stand-in for the AWS SDK's canned ACLs: the stand-in bucket keeps every object private.
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    Private
}
