/*
 * A checked exception that pairs a message with the failure that caused it.
 */
package com.vallerix.elearning.testprep.mentric.Others.crypto;

public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
