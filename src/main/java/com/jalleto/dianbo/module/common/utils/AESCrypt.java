/*
 * String encryption helpers: encrypt and decrypt both get their Cipher from cipher, which derives
 * the key from the password, and differ only in mode and where Base64 applies, after encryption
 * and before decryption. Text encrypted with a password decrypts only with the same password.
 */
package com.jalleto.dianbo.module.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC 加解密：密钥为口令的SHA-256，IV全零，结果Base64编码
 */
public final class AESCrypt {
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final byte[] IV = new byte[16];

    private AESCrypt() {
    }

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, password);
        byte[] encrypted = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64Cipher) throws GeneralSecurityException {
        try {
            // Bad Base64 raises IllegalArgumentException; wrapping it lets callers handle it under
            // the same checked type as a cipher failure.
            byte[] decoded = Base64.decode(base64Cipher, Base64.NO_WRAP);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, password);
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes whatever the password length, which selects AES-256, and the same
        // password always yields the same key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        // A new Cipher per call, since Cipher objects carry state and are not meant to be shared
        // between threads.
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
