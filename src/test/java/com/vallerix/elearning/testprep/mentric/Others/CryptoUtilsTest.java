/*
 * Checks that CryptoUtils.decrypt turns unreadable input into CryptoException, both for a file
 * sealed under another login and for bytes too short to hold the IV.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import com.vallerix.elearning.testprep.mentric.Others.crypto.CryptoException;
import com.vallerix.elearning.testprep.mentric.Others.crypto.CryptoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

public class CryptoUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(expected = CryptoException.class)
    public void wrongKeyIsRefused() throws Exception {
        File encrypted = OfflineFile.write(new File(tmp.getRoot(), "notes.json"), "ann@example.com", "{\"score\":7}");
        try (FileInputStream in = new FileInputStream(encrypted)) {
            // A different login hashes to a different AES key, so the GCM tag check fails.
            CryptoUtils.decrypt("bob@example.com", in, (int) encrypted.length());
        }
    }

    @Test(expected = CryptoException.class)
    public void fileShorterThanItsIvIsRefused() throws Exception {
        // Five bytes cannot hold the 12-byte IV, so building the GCM parameters throws
        // IllegalArgumentException, which decrypt wraps.
        CryptoUtils.decrypt("ann@example.com", new ByteArrayInputStream(new byte[5]), 5);
    }
}
