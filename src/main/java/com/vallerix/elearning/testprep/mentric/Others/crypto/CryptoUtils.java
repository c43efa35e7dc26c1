package com.vallerix.elearning.testprep.mentric.Others.crypto;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Offline files are AES-GCM encrypted: a 12-byte IV, then the cipher text with its 128-bit tag.
 * The AES key is the first 16 bytes of the SHA-256 of the login.
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    /** Decrypts length bytes of in to text; a wrong key or damaged data gives CryptoException. */
    public static String decrypt(String key, InputStream in, int length) throws CryptoException {
        try {
            byte[] data = new byte[length];
            new DataInputStream(in).readFully(data);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"),
                    new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            throw new CryptoException("Error decrypting file", e);
        }
    }
}
