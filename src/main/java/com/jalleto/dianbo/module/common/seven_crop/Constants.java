/*
 * Holds fixed file paths at the external storage root for cropped and captured images, plus
 * request codes for taking, picking and cropping a photo.
 */
package com.jalleto.dianbo.module.common.seven_crop;

import android.os.Environment;

public class Constants {

    public static final String EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory().getPath();

    public static final String FILENAME = EXTERNAL_STORAGE_DIRECTORY + "/crop.png";

    public static final String PHOTONAME = EXTERNAL_STORAGE_DIRECTORY + "/aa.png";

    public final static int TAKE_PHOTO = 1;
    public final static int PICK_PHOTO = 2;
    public final static int CROP_BEAUTY = 3;

}
