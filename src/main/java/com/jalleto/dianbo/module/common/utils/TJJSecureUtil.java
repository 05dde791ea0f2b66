/*
 * Builds a string from the app's bundled launcher icon. The icon bytes are Base64-encoded and
 * joined to their MD5 hash. secureStr splits the two apart and compares the hash with a fixed
 * value. On a match it picks characters from the encoded text in the order given by a fixed index
 * table; otherwise it returns an empty string.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;

final class TJJSecureUtil {

    /**
     * Returns the encoded icon and its MD5 joined by "@@", which secureStr splits apart again. An
     * IOException is only logged and leaves bImage null.
     */
    private static String getImageBase64Str(Context context) {
        byte[] bImage=null;
        try {
            InputStream stream = context.getAssets().open("ic_launcher.png");
            int lenth = stream.available();
            bImage = new byte[lenth];
            stream.read(bImage);
            stream.close();
        } catch (IOException e) {
            Logger.e("dianbo:" + e.getMessage());
        }
        BASE64Encoder encoder = new BASE64Encoder();
        // If the asset could not be read, a fixed placeholder text is used in place of the encoded
        // icon, and that text is what gets hashed.
        String pic = bImage != null ? encoder.encode(bImage) :  "null+exception";
        String string = pic + "@@" +
                MD5.md5(pic);
        return string;
    }

    static String secureStr(Context context) {
        // ret[0] is the encoded text and ret[1] the MD5 appended after the "@@" separator.
        String[] ret = getImageBase64Str(context).split("@@");
        String value = ret[0];
        String sign = ret[1];
        int[] pos = {154, 31, 8, 74, 154, 11, 6, 8, 32, 16, 70, 8, 16, 31, 41, 66, 129, 52, 19, 2, 11, 52, 17, 11, 11, 55, 8, 15, 11, 129, 32, 2, 0, 52, 7, 2, 9, 52, 32, 160, 121, 3, 259, 81, 127, 4, 110, 18, 85, 61, 41, 47, 86, 65, 32, 3, 86, 3, 11, 2, 4, 56, 50, 5, 75, 55, 132, 75, 32, 69, 15, 141, 177, 60, 102, 110, 134, 3, 32, 73, 7, 4, 86, 32, 3, 201, 65, 1, 75, 7, 113, 6, 1, 154, 7, 5, 59, 73, 34, 1, 59, 56, 55, 3, 8, 0, 86, 16, 6, 65, 86, 110, 90, 110, 11, 19, 56, 52, 259, 133, 85, 8, 129, 74, 50, 1, 85, 56, 16, 32, 201, 65, 56, 17, 66, 5, 177, 41, 52, 73, 3, 5, 3, 52, 134, 113, 40, 65, 75, 113, 8, 201, 65, 66, 81, 85, 66, 134, 43, 47, 41, 86, 127, 73, 1, 32, 81, 17, 8, 50, 90, 10, 170, 177, 61, 40, 134, 19, 7, 133, 41, 69, 66, 19, 1, 102, 111, 60, 31, 52, 15, 170, 18, 170, 59, 81, 6, 66, 1, 16, 60, 47, 86, 7, 65, 259, 55, 132, 134, 5, 31, 129, 11, 52, 11, 2};
        StringBuilder stringBuilder = new StringBuilder();

        // Characters are only picked when the hash matches; any other hash gives an empty result.
        if (sign.equalsIgnoreCase("91c35193a16d1df48cbd0d67c4635af9")) {
            for (int i = 0, pl = pos.length; i < pl; i++) {
                int p = pos[i];
                // Indices past the end of the encoded text are skipped rather than throwing, so a
                // shorter text yields a shorter result.
                if (p < value.length()) {
                    stringBuilder.append(value.charAt(p));
                }
            }
        }
        return stringBuilder.toString();
    }
}
