// Stand-in for the AWS SDK's IOUtils.
package com.amazonaws.util;

import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    public static byte[] toByteArray(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
