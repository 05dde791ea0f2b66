// Stand-in for the pickimage image picker (com.pick.pickimage), a private library that can't be
// had. selectImage opens this invisible activity, which asks the system for images
// (ACTION_GET_CONTENT, image/*), copies each picked image (at most max) into a file in the app's
// cache dir and hands the files' paths to the caller's PictureSelectResultIm under "images".
package com.pick.pickimage.album.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.pick.pickimage.Interface.PictureSelectResultIm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectProxyActivity extends Activity {

    public static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_TAG = "pick_tag";
    private static final String EXTRA_MAX = "pick_max";
    private static final int REQUEST_PICK = 0x5e1;
    private static final String PICK_DIR = "pickimage";

    /** Callbacks waiting for their selection, by tag; main thread only. */
    private static final Map<String, PictureSelectResultIm> PENDING = new HashMap<>();

    private String tag;
    private int max;

    public static void selectImage(Activity activity, String tag, int max, PictureSelectResultIm resultIm) {
        PENDING.put(tag, resultIm);
        Intent intent = new Intent(activity, PictureSelectProxyActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getIntent().getStringExtra(EXTRA_TAG);
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Intent result = null;
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<CharSequence> paths = new ArrayList<>();
            for (Uri uri : pickedUris(data)) {
                if (paths.size() >= max) {
                    break;
                }
                String path = copyToCache(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            result = new Intent();
            result.putCharSequenceArrayListExtra(EXTRA_IMAGES, paths);
        }
        PictureSelectResultIm resultIm = PENDING.remove(tag);
        finish();
        if (resultIm != null) {
            resultIm.onImgSelectResult(result);
        }
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies the picked image into the cache dir; null when it cannot be read. */
    private String copyToCache(Uri uri) {
        File dir = new File(getCacheDir(), PICK_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String extension = extension(uri);
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + extension);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }

    private String extension(Uri uri) {
        String type = getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return extension == null || extension.isEmpty() ? "jpg" : extension;
    }
}
