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

    private AssetsUtils() {
    }

    public static List<FilterItemModel> getOrderFilterTimeData() {
        return readFilterItems(ORDER_FILTER_TIME);
    }

    public static List<FilterItemModel> getOrderFilterTypeData() {
        return readFilterItems(ORDER_FILTER_TYPE);
    }

    private static List<FilterItemModel> readFilterItems(String fileName) {
        try (InputStream in = BaseApplication.getAppInstance().getAssets().open(fileName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<FilterItemModel> items = new Gson().fromJson(reader, new TypeToken<List<FilterItemModel>>() {
            }.getType());
            if (items == null || items.isEmpty()) {
                throw new IllegalStateException("assets/" + fileName + " has no filter items");
            }
            return items;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + fileName, e);
        }
    }
}
