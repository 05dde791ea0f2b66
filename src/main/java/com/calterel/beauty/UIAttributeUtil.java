package com.calterel.beauty;

import android.content.Context;
import android.util.TypedValue;

/**
 * 主题属性工具
 */
public class UIAttributeUtil {

    /** The resource the context's theme sets for attrResId, else defaultResId. */
    public static int getResResources(Context context, int attrResId, int defaultResId) {
        TypedValue value = new TypedValue();
        // Returns the default for a null context and for an attribute with no resource behind it,
        // where resourceId is 0.
        if (context != null && context.getTheme().resolveAttribute(attrResId, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultResId;
    }
}
