/*
 * Encrypts and decrypts byte arrays of any length with RSA by splitting them into chunks that each
 * go through one doFinal call, then concatenating the outputs. encrypt and decrypt each rebuild
 * the key from Base64 text and choose a chunk size from the key's modulus; run then does the
 * chunking with one initialized cipher.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 padding) with Base64 keys: encrypt with a public key (X.509), decrypt with a private
 * key (PKCS#8). Data longer than one block is processed block by block.
 */
public final class RsaUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static byte[] encrypt(byte[] data, String publicKey) throws Exception {
        Key key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        // PKCS#1 padding takes 11 bytes of every block. With a 2048-bit key (256 bytes), each
        // chunk holds at most 245 bytes, so 600 bytes go in as 245, 245 and 110 and come out as
        // three 256-byte blocks, 768 bytes in all.
        int blockSize = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
        return run(Cipher.ENCRYPT_MODE, key, data, blockSize);
    }

    public static byte[] decrypt(byte[] data, String privateKey) throws Exception {
        Key key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        // Every ciphertext block is a full modulus long, so with a 2048-bit key 768 bytes are cut
        // into three 256-byte blocks.
        int blockSize = ((RSAKey) key).getModulus().bitLength() / 8;
        return run(Cipher.DECRYPT_MODE, key, data, blockSize);
    }

    private static byte[] run(int mode, Key key, byte[] data, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty data runs no iterations and yields an empty array. doFinal returns the cipher to
        // its initialized state, so the same cipher serves every chunk.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
