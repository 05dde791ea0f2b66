// Stand-in for the Tencent X5 (TBS) JsResult, which is not served: the answer to a page's JS dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
