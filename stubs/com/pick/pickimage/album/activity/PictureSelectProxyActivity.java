/*
 * Stand-in for the private pickimage library (com.pick.pickimage, not available): an invisible
 * activity that opens the system image picker, turns each picked image into a local file and
 * answers the caller's PictureSelectResultIm with their paths in the "images" extra. The tag
 * "head_portrait" is an avatar: the picked image is cropped to a centred square.
 */
package com.pick.pickimage.album.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pick.pickimage.Interface.PictureSelectResultIm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PictureSelectProxyActivity extends Activity {
    private static final String EXTRA_TAG = "pickimage_tag";
    private static final String EXTRA_MAX = "pickimage_max";
    private static final String TAG_HEAD_PORTRAIT = "head_portrait";
    private static final int RC_PICK = 3001;

    /** Callbacks waiting for their pick, by tag; one pick per tag at a time. */
    private static final Map<String, PictureSelectResultIm> PENDING = new HashMap<>();

    public static void selectImage(Activity activity, String tag, int max, PictureSelectResultIm result) {
        PENDING.put(tag, result);
        Intent intent = new Intent(activity, PictureSelectProxyActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
            startActivityForResult(pick, RC_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_PICK) {
            return;
        }
        String tag = getIntent().getStringExtra(EXTRA_TAG);
        PictureSelectResultIm result = PENDING.remove(tag);
        Intent answer = null;
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<CharSequence> images = new ArrayList<>();
            int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
            for (Uri uri : pickedUris(data)) {
                if (images.size() >= max) {
                    break;
                }
                File file = toLocalFile(uri, TAG_HEAD_PORTRAIT.equals(tag));
                if (file != null) {
                    images.add(file.getPath());
                }
            }
            if (!images.isEmpty()) {
                answer = new Intent();
                answer.putCharSequenceArrayListExtra("images", images);
            }
        }
        if (result != null) {
            result.onImgSelectResult(answer);
        }
        finish();
    }

    private static ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A new file in the cache holding the image (squared for an avatar), or null if unreadable. */
    private File toLocalFile(Uri uri, boolean square) {
        File dir = new File(getCacheDir(), "pickimage");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            if (!square) {
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
                return out;
            }
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                return null;
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                    (source.getHeight() - side) / 2, side, side);
            try (OutputStream os = new FileOutputStream(out)) {
                squared.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
