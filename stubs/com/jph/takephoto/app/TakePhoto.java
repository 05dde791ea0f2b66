/*
 * Stand-in for TakePhoto (com.jph.takephoto, not served): picks a photo from the camera or the
 * gallery and hands the file path back to a TakeResultListener.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Restores the pending capture target after the activity was recreated. */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** Must see every activity result; the ones this picker started end in the listener. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Opens the camera; the photo is written to outPutUri (a file: Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Opens the system image picker. */
    void onPickFromGallery();

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
