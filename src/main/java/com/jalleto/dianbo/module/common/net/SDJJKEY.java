/*
 * Decrypts three key strings when the class loads and exposes them as public static fields, which
 * Keys copies for the payment code.
 */
package com.jalleto.dianbo.module.common.net;

import com.jalleto.dianbo.module.common.utils.AESCrypt;
import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;

/**
 * 类描述：网适加解密工具类 <br/>
 */
public class SDJJKEY {

    /**
     * These fields are initialized in textual order during class load. Each call runs
     * AESCrypt.decrypt once, so every value is computed a single time.
     */
    public static String MKF_CA_CODE = sdjjCACodeEncrypt();
    public static String MKF_SECRET_CODE = sdjjSecretCodeEncrypt();
    public static String MKF_CA_CODE_SERVER = serverCACodeEncrypt();

    public static String sdjjSecretCodeEncrypt() {
        char[] encryptString = new char[]{};
        String decryptString = "";

        return decrypt(String.valueOf(encryptString), decryptString);
    }

    public static String sdjjCACodeEncrypt() {
        char[] encryptString = new char[]{};
        String decryptString = "";

        return decrypt(String.valueOf(encryptString), decryptString);
    }

    public static String serverCACodeEncrypt() {
        char[] encryptString = new char[]{};
        String decryptString = "";
        return decrypt(String.valueOf(encryptString), decryptString);
    }


    /**
     * 解密，失败时返回空字符串
     */
    private static String decrypt(String decryptString, String encryptString) {
        String mKey;
        // Only GeneralSecurityException is caught, so such a failure leaves a field empty instead
        // of aborting class initialization. Any other exception still fails it.
        try {
            mKey = AESCrypt.decrypt(decryptString, encryptString);
            return mKey;
        } catch (GeneralSecurityException e) {
            Logger.e("解密　SDJJKEY AESCrypt.decrypt ERROR ", e);
        }
        return "";
    }

}
