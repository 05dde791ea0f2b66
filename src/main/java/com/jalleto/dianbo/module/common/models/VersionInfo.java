/*
 * Read-only version-update answer; with no setters the values come only from the parsed response,
 * and a field absent from it stays null or zero.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;

/**
 * 版本更新信息：type 3 为强制更新，now 为新版本号，remark 为更新说明（HTML），address 为安装包地址
 */
public class VersionInfo implements Serializable {
    private int type;
    private String now;
    private String remark;
    private String address;

    public int getType() {
        return type;
    }

    public String getNow() {
        return now;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }
}
