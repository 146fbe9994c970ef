/*
 * Encrypts and decrypts ASCII strings with the RC4 stream cipher through the JCA, and carries the
 * ciphertext as URL-safe Base64 text with no line wrapping. Each call builds a fresh Cipher from
 * the key bytes, so the keystream always starts over, and decrypt with the same key undoes
 * encrypt.
 */
package com.nornerix.mbankcore.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RC4 {

    public String encrypt(final String data, final String skey) {
        try {
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(skey.getBytes("ASCII"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] raw = cipher.update(data.getBytes("ASCII"));

            return Base64.encodeToString(raw, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception error) {
            // Any exception yields null here, while decrypt returns an empty string instead.
            return null;
        }
    }

    public String decrypt(final String data, final String skey) {
        try {
            byte[] raw = Base64.decode(data, Base64.URL_SAFE);
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(skey.getBytes("ASCII"), "RC4");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] dData = cipher.update(raw);
            return new String(dData, "ASCII");
        } catch (Exception e) {
            return "";
        }
    }
}
