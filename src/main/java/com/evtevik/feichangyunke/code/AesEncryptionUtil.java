/*
 * Encrypts a string's UTF-8 bytes under a fixed 16-byte key (AES-128) in one static call and
 * returns single-line Base64.
 */
package com.evtevik.feichangyunke.code;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of a request body, given back as Base64.
 */
public class AesEncryptionUtil {
    private static final String KEY = "fcyk-request-key";

    public static String getEnAesBase64(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding adds 1 to 16 bytes: 20 input bytes give 32 bytes, which become 44 Base64
            // chars.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, even a null content, comes out as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
