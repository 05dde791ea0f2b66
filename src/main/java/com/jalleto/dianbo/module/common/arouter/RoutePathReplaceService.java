/*
 * Rewrites ARouter paths before navigation. A path found in the alias map is swapped for its
 * target, and any other path passes through unchanged, for both string paths and URIs.
 */
package com.jalleto.dianbo.module.common.arouter;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由别名：同一页面在各模块里用过的不同路径，统一改写成页面声明的路径
 */
@Route(path = "/common/pathReplace")
public class RoutePathReplaceService implements PathReplaceService {

    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        // 店铺主页（入驻管理里的旧路径）
        ALIASES.put("/goods/homeShop", "/goods/shopHome");
    }

    @Override
    public String forString(String path) {
        String target = ALIASES.get(path);
        return target != null ? target : path;
    }

    @Override
    public Uri forUri(Uri uri) {
        String target = uri == null ? null : ALIASES.get(uri.getPath());
        // Only the path is replaced; buildUpon keeps the scheme, host and query. A null URI is
        // returned as null.
        return target != null ? uri.buildUpon().path(target).build() : uri;
    }

    @Override
    public void init(Context context) {
    }
}
