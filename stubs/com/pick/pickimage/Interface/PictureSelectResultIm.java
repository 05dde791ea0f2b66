// Stand-in for the pickimage image picker (com.pick.pickimage), a private library that can't be
// had: the callback that receives a selection.
package com.pick.pickimage.Interface;

import android.content.Intent;

public interface PictureSelectResultIm {

    /**
     * The selection: extra "images" holds the picked images' local file paths (a CharSequence list);
     * null when the user backed out without picking.
     */
    void onImgSelectResult(Intent data);
}
