// Stand-in for UGCKit's IVideoCutKit (vendor source module, not served): the cut screen's listener.
package com.tencent.qcloud.ugckit.module.cut;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoCutKit {
    interface OnCutListener {
        void onCutterCompleted(UGCKitResult result);

        void onCutterCanceled();
    }
}
