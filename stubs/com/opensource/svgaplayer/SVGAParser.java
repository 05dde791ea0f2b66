// Stand-in for SVGAPlayer's SVGAParser (not served): downloads the .svga file off the main thread
// and reads its movie spec (an SVGA 1.x zip holding "movie.spec", JSON {"movie": {"fps", "frames"}})
// for the frame count and rate; the shapes are not decoded (the renderer is not rebuilt). The
// result or the failure (unreadable URL, not an SVGA 1.x file) reaches the caller on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = url.openStream(); ZipInputStream zip = new ZipInputStream(in)) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // Only movie.spec is read, so a 2.x file's movie.binary ends in onError here,
                    // while the library decodes it.
                    if ("movie.spec".equals(entry.getName())) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = zip.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        JsonObject movie = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8))
                                .getAsJsonObject().getAsJsonObject("movie");
                        entity = new SVGAVideoEntity(movie.get("frames").getAsInt(), movie.get("fps").getAsInt());
                        break;
                    }
                }
            } catch (Exception e) {
                entity = null;
            }
            final SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "SVGAParser").start();
    }
}
