/*
 * Holds the WebP rule that OkHttpUrlLoader.checkWebP evaluates. It has a switch string that turns
 * WebP on only when it equals "1", plus blacklist and whitelist entries that each pair device
 * models with an inclusive system version range.
 */
package com.jalleto.dianbo.plugin.imageloader.model;

import java.util.List;

/**
 * webp格式配置内容
 */
public class WebPConfig {
    /**
     * 1表示开启，其他表示不开启
     */
    private String enable;
    /**
     * 黑名单
     */
    private List<MachineItem> blacklist;
    /**
     * 白名单
     */
    private List<MachineItem> whitelist;

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public List<MachineItem> getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(List<MachineItem> blacklist) {
        this.blacklist = blacklist;
    }

    public List<MachineItem> getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(List<MachineItem> whitelist) {
        this.whitelist = whitelist;
    }

    /**
     * Build.MODEL is compared exactly and case-sensitively with machines or with its ';' parts.
     * Build.VERSION.RELEASE is checked against both bounds with AppUtils.compareVersion.
     */
    public static class MachineItem {
        /**
         * 机型，*为全部，多个机型用;分开
         */
        public String machines;
        /**
         * 最小版本号
         */
        public String min_version;
        /**
         * 最大版本号
         */
        public String max_version;
    }
}
