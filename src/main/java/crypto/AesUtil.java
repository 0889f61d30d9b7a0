/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking both the key and
 * the IV from Rc4.crypt. Ciphertext travels as an uppercase hex string. encrypt turns the string's
 * platform-default bytes into ciphertext and then into two hex digits per byte, and decrypt parses
 * those pairs back before running the cipher in reverse. Both methods catch every exception and
 * return null instead of throwing.
 */
package crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String encrypt(String input) {
        byte[] sourceData = null;
        try {
            byte[] rawKey = Rc4.crypt(new byte[]{});
            byte[] inputBytes = input.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
            sourceData = cipher.doFinal(inputBytes);
        } catch (Exception e) {
            return null;
        }

        if (sourceData != null) {
            // The capacity of two characters per byte matches the hex output exactly.
            final StringBuffer stringBuffer = new StringBuffer(2 * sourceData.length);
            for (int i = 0; i < sourceData.length; ++i) {
                byte x = sourceData[i];
                byte xl, xh;
                // The mask after the shift drops the sign bits Java extends from negative bytes,
                // so byte 0xA7 (-89) gives xh 10 and xl 7 and is appended as "A7".
                xh = (byte) ((x >> 4) & 0x0f);
                xl = (byte) (x & 0x0f);

                final String s = "0123456789ABCDEF";
                stringBuffer.append(s.charAt(xh));
                stringBuffer.append(s.charAt(xl));
            }
            return stringBuffer.toString();
        } else {
            return null;
        }
    }

    public static String decrypt(String input) {
        try {
            byte[] rawKey = Rc4.crypt(new byte[]{});
            // Integer division ignores a trailing odd character, and each pair is parsed in base
            // 16, so "FF" yields 255, which byteValue wraps to -1.
            final int l = input.length() / 2;
            byte[] cipherData = new byte[l];
            for (int i = 0; i < l; i++) {
                cipherData[i] = Integer.valueOf(input.substring(i * 2, i * 2 + 2), 16).byteValue();
            }

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
            byte[] original = cipher.doFinal(cipherData);
            // Decoded with the platform default charset, as getBytes in encrypt was, so a round
            // trip only matches when both sides use the same default.
            String originalString = new String(original);
            return originalString;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 生成IV向量，出错时返回16字节的零数组
     */
    public static byte[] getIv() {
        String seed = "";
        try {
            // Flag 2 is Base64.NO_WRAP. Only a thrown exception leads to the fallback, and a null
            // result from Rc4.crypt is returned as it is.
            return Rc4.crypt(Base64.decode(seed.getBytes("UTF-8"), 2));
        } catch (Exception ex) {
            return new byte[16];
        }
    }
}
