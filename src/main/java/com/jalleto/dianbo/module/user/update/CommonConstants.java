/*
 * Builds file-system paths at class load: a download folder under shared external storage, and the
 * app's external files directory used as the download target.
 */
package com.jalleto.dianbo.module.user.update;

import android.os.Environment;

import com.allen.library.RxHttpUtils;

import java.io.File;

public class CommonConstants {

    private static final String DEMO_PATH = Environment.getExternalStorageDirectory() + "/AndroidDemo" + File.separator;

    public static final String DOWNLOAD_PATH = DEMO_PATH + File.separator + "download" + File.separator;

    public static final String DESTFILEDIR = RxHttpUtils.getContext().getExternalFilesDir(null) + File.separator;
}
