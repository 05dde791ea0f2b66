// Stand-in for the ttpic library's DeviceUtils: the app's external files folder.
package com.tencent.ttpic.baseutils.device;

import android.content.Context;

import java.io.File;

public class DeviceUtils {
    public static File getExternalFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
