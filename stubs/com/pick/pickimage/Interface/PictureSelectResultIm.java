/*
 * Stand-in for the private pickimage library (com.pick.pickimage, not available): the answer of an
 * album pick, an Intent whose "images" extra lists the picked files' paths, or null when cancelled.
 */
package com.pick.pickimage.Interface;

import android.content.Intent;

public interface PictureSelectResultIm {
    void onImgSelectResult(Intent data);
}
