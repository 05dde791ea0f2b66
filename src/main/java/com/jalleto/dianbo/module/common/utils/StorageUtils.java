/*
 * Reports the total and free bytes of the filesystem holding a path, using StatFs as block size
 * times block count. Both methods return 0 when StatFs fails, for example on a path that does not
 * exist.
 */
package com.jalleto.dianbo.module.common.utils;

import android.os.Build;
import android.os.StatFs;

import com.orhanobut.logger.Logger;

public class StorageUtils {
    private static final String TAG = "StorageUtils";

    static long getTotalSize(String absolutePath) {
        long totalSize = 0;
        try {
            StatFs statFs = new StatFs(absolutePath);
            // The long getters exist from API 18. Below that, the int results are widened before
            // multiplying, because 4096 × 1,000,000 = 4,096,000,000 would overflow an int, whose
            // maximum is 2,147,483,647.
            if (Build.VERSION.SDK_INT >= 18) {
                totalSize = (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            } else {
                totalSize = (((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount()));
            }
        } catch (Exception e) {
            Logger.e("dianbo:"+ e.getMessage());
        }

        return totalSize;
    }

    static long getAvailableSize(String absolutePath) {
        long availableSize = 0;
        try {
            StatFs statFs = new StatFs(absolutePath);
            if (Build.VERSION.SDK_INT >= 18) {
                // Counts the blocks available to the app, which can be fewer than all the free
                // blocks, on the same API 18 split as getTotalSize.
                availableSize = (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong());
            } else {
                availableSize = (((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks()));
            }
        } catch (Exception e) {
            Logger.e("dianbo:"+ e.getMessage());
        }

        return availableSize;
    }

}
