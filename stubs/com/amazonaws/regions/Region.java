// Stand-in for the AWS SDK's Region: the stand-in S3 answers in every region.
package com.amazonaws.regions;

public class Region {

    public static Region getRegion(Regions name) {
        return new Region();
    }
}
