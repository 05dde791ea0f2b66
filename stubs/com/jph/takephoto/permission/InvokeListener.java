/* Stand-in for TakePhoto (com.jph.takephoto, not served): asked before each TakePhoto call. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    /** Only GRANTED and NOT_NEED let the call run now. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
