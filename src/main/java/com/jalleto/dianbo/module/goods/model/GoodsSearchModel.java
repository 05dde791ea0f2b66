package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of shop/search: one page of results and the search type the server used.
 */
public class GoodsSearchModel implements Serializable {

    public List<ItemsBean> items;
    public String searchType;

    public static class ItemsBean implements Serializable {
        private String coverUrl;

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
