/*
 * Hashes bytes with SHA-256 and writes each of the 32 result bytes as two lower-case hex digits,
 * high nibble first.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digest of bytes as lower-case hex, used to sign request parameters.
 */
public final class DigestUtils {

    public static String digest(byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0x0f drops the sign bits of a negative byte, so 0xAB (-85) gives
                // "a" then "b".
                hex.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
