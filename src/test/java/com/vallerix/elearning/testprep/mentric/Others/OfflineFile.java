/*
 * A test helper that seals text in the format CryptoUtils.decrypt reads. It writes a random
 * 12-byte IV followed by the AES-GCM cipher text and its 128-bit tag, keyed by the first 16 bytes
 * of the SHA-256 of the login's UTF-8 bytes.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Writes an offline file the way the app's screens leave it: encrypted at its path + "d". */
class OfflineFile {

    static File write(File plain, String login, String text) throws IOException, GeneralSecurityException {
        byte[] iv = new byte[12];
        // A fresh IV for each file, since GCM must not reuse an IV under the same key.
        new SecureRandom().nextBytes(iv);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(login.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"), new GCMParameterSpec(128, iv));
        // doFinal appends the 16-byte tag, so the 11-byte text {"score":7} seals to 27 bytes, and
        // the file with its IV is 39 bytes.
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] data = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, data, iv.length, sealed.length);
        File encrypted = new File(plain.getPath() + "d");
        Files.write(encrypted.toPath(), data);
        return encrypted;
    }
}
