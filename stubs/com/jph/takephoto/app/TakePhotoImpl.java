/*
 * Stand-in for TakePhoto (com.jph.takephoto, not served): the camera goes through
 * MediaStore.ACTION_IMAGE_CAPTURE into the caller's file, the gallery through ACTION_PICK; a
 * picked content: Uri is copied into the cache so the listener always gets a readable file path.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int RC_CAPTURE = 1001;
    static final int RC_GALLERY = 1002;
    private static final String KEY_CAPTURE_URI = "takephoto_capture_uri";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri captureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, RC_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path;
        if (requestCode == RC_CAPTURE) {
            path = captureUri == null ? null : captureUri.getPath();
            captureUri = null;
        } else {
            path = data == null || data.getData() == null ? null : readablePath(data.getData());
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || file.length() == 0) {
            listener.takeFail(TResult.of(null), requestCode == RC_CAPTURE ? "拍照失败" : "选择图片失败");
            return;
        }
        listener.takeSuccess(TResult.of(TImage.of(file.getPath())));
    }

    /** A file path for the picked Uri: its own for file: Uris and MediaStore rows, else a cache copy. */
    private String readablePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (data != null && new File(data).canRead()) {
                    return data;
                }
            }
        } catch (RuntimeException ignored) {
            // Not a MediaStore row: fall back to copying the stream.
        }
        File copy = new File(new File(activity.getCacheDir(), "takephoto"), System.currentTimeMillis() + ".jpg");
        copy.getParentFile().mkdirs();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
