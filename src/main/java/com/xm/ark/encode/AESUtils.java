/*
 * Encrypts UTF-8 text with AES in CBC mode, using the fixed key and IV below and PKCS5 padding,
 * and returns the ciphertext as single-line Base64.
 */
package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC 加密，结果为 Base64
 */
public class AESUtils {

    /**
     * Both strings are 16 ASCII characters, which gives a 128-bit key and the 16-byte IV that CBC
     * needs.
     */
    private static final byte[] KEY = "xmark.device.key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "xmark.device.ivs".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
