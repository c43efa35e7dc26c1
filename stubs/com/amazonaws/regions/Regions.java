// Stand-in for the AWS SDK's region names.
package com.amazonaws.regions;

public enum Regions {
    US_EAST_1
}
