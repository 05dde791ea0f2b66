package com.jalleto.dianbo.module.common.utils;

/**
 * 权限组, as AndPermission's runtime().permission(String[]...) takes them.
 */
public class PermissionUtils {

    /** 麦克风 */
    public static final String[] AUDIO = new String[]{"android.permission.RECORD_AUDIO"};
}
