/*
 * Stand-in for UGCKit's VideoChecker (vendor source module, not served): a picked video is damaged
 * when its file can't be read (no readable path and no content Uri that opens) or it has no length;
 * the error dialog is a plain alert with the message.
 */
package com.tencent.qcloud.ugckit.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.io.File;
import java.io.InputStream;

public class VideoChecker {

    public static boolean isVideoDamaged(Context context, TCVideoFileInfo info) {
        if (info == null || info.getDuration() <= 0) {
            return true;
        }
        if (info.getFilePath() != null && new File(info.getFilePath()).canRead()) {
            return false;
        }
        if (info.getFileUri() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(info.getFileUri())) {
                return in == null;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
