/*
 * Mutable holder for the parts of a parsed scheme link; each field starts null and changes only
 * through its setter, so callers must expect null for parts a link lacked.
 */
package com.jalleto.dianbo.module.common.models;

/**
 * 外部 scheme 链接解析出的跳转信息：host、path，商品 id 或活动页地址
 */
public class SchemeBean {
    private String host;
    private String path;
    private String id;
    private String url;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
