package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * The answer of other/appVersion. type 1 offers an update that may be dismissed, type 2 forces it;
 * address is the APK download URL.
 */
public class UpdateApkModel implements Serializable {
    private int type;
    private String title;
    private String content;
    //下载地址
    private String address;

    public UpdateApkModel() {
    }

    /**
     * Any other value, including the 0 of a missing field, is neither an optional nor a forced
     * update.
     */
    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }
}
