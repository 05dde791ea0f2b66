// Stand-in for the Tencent X5 (TBS) WebResourceRequest, which is not served: the request a page made.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
