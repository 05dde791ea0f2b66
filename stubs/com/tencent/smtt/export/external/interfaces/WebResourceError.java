// Stand-in for the Tencent X5 (TBS) WebResourceError, which is not served: why a request failed.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
