/*
 * Stand-in for UGCKit's PickerManagerKit (vendor source module, not served): lists the device's
 * videos from MediaStore (id, content Uri, path, name, duration, size), oldest first.
 */
package com.tencent.qcloud.ugckit.module.picker.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class PickerManagerKit {
    private static PickerManagerKit sInstance;
    private final Context mContext;

    private PickerManagerKit(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PickerManagerKit getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PickerManagerKit(context);
        }
        return sInstance;
    }

    public ArrayList<TCVideoFileInfo> getAllVideo() {
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " ASC")) {
            if (cursor == null) {
                return videos;
            }
            while (cursor.moveToNext()) {
                TCVideoFileInfo info = new TCVideoFileInfo();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                info.setFileId(id);
                info.setFileUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
                info.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                info.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                info.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                info.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                videos.add(info);
            }
        }
        return videos;
    }
}
