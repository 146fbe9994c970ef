/*
 * Encrypts strings with AES under a fixed key held in the class and returns the ciphertext as
 * uppercase hex; decrypt reverses the steps. The public encrypt and decrypt methods wrap private
 * byte-level cipher calls, and toHex and toByte convert between bytes and two hex characters per
 * byte.
 */
package com.nornerix.mbankcore.utility;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    /**
     * Sixteen bytes, so SecretKeySpec builds an AES-128 key from them exactly as given.
     */
    private static final byte[] keyValue =
            new byte[]{'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '!'};

    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(String message) throws Exception {
        // getBytes uses the platform default charset, as does new String in decrypt, so both sides
        // must run with the same charset.
        return toHex(encrypt(getRawKey(), message.getBytes()));
    }

    public static String decrypt(String message) throws Exception {
        byte[] bytes = decrypt(toByte(message));
        return (new String(bytes));
    }

    private static byte[] getRawKey() throws Exception {
        SecretKey key = new SecretKeySpec(keyValue, "AES");
        return key.getEncoded();
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKey skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    private static byte[] decrypt(byte[] encrypted) throws Exception {
        SecretKey skeySpec = new SecretKeySpec(keyValue, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }


    /**
     * Reads two hex digits per byte, and any odd trailing digit is dropped; "FF" parses to 255,
     * whose byteValue is -1.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The mask after the shift removes sign extension, so byte -1 gives index 15 twice and
        // appends "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }


}
