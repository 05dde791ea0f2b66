// Stand-in for QQ Connect (com.tencent.tauth), which is not served: the result callback of a QQ
// login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
