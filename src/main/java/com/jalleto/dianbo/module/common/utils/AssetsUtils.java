/*
 * Loads four fixed filter-option lists from JSON files in assets, each through readFilterItems,
 * which parses a JSON array into FilterItemModel objects with Gson. Every call rereads and
 * reparses its file, since nothing is cached. A missing, unreadable or empty file throws
 * IllegalStateException instead of returning an empty list.
 */
package com.jalleto.dianbo.module.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.views.filterview.FilterItemModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 读取 assets 里的静态配置
 */
public class AssetsUtils {

    /** 成交订单的时间筛选项（第一项为“全部”，id -1） */
    private static final String ORDER_FILTER_TIME = "order_filter_time.json";
    /** 成交订单的类型筛选项（第一项为“全部”，id -1） */
    private static final String ORDER_FILTER_TYPE = "order_filter_type.json";
    /** 搜索的排序筛选项（id 为 GoodsSearchActivity 里排序值的下标） */
    private static final String SEARCH_FILTER_SORT = "search_filter_sort.json";
    /** 搜索的距离筛选项（id 为公里数，-1 为不限） */
    private static final String SEARCH_FILTER_DISTANCE = "search_filter_distance.json";

    private AssetsUtils() {
    }

    public static List<FilterItemModel> getOrderFilterTimeData() {
        return readFilterItems(ORDER_FILTER_TIME);
    }

    public static List<FilterItemModel> getOrderFilterTypeData() {
        return readFilterItems(ORDER_FILTER_TYPE);
    }

    public static List<FilterItemModel> getSearchFilterSortData() {
        return readFilterItems(SEARCH_FILTER_SORT);
    }

    public static List<FilterItemModel> getSearchFilterDistanceData() {
        return readFilterItems(SEARCH_FILTER_DISTANCE);
    }

    private static List<FilterItemModel> readFilterItems(String fileName) {
        // try-with-resources closes reader and stream in reverse order of opening; the charset is
        // fixed to UTF-8 so decoding does not depend on the device default.
        try (InputStream in = BaseApplication.getAppInstance().getAssets().open(fileName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic List<FilterItemModel> type, which
            // a plain class literal would lose to erasure.
            List<FilterItemModel> items = new Gson().fromJson(reader, new TypeToken<List<FilterItemModel>>() {
            }.getType());
            // Gson gives null for an empty file; both null and an empty array fail at once, so a
            // broken asset shows up immediately rather than as an empty filter.
            if (items == null || items.isEmpty()) {
                throw new IllegalStateException("assets/" + fileName + " has no filter items");
            }
            return items;
        } catch (IOException e) {
            // The IOException is kept as the cause and the asset path goes into the message.
            throw new IllegalStateException("cannot read assets/" + fileName, e);
        }
    }
}
