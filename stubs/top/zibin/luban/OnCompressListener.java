// Stand-in for Luban (top.zibin.luban), which is not served: the callbacks of an asynchronous
// compression, called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called before the compression starts. */
    void onStart();

    /** Called once per loaded image with the file to use: the compressed copy, or the source if it was small enough. */
    void onSuccess(File file);

    /** Called when an image cannot be read or written. */
    void onError(Throwable e);
}
