/*
 * Carries one page of search results as public fields; each result is a read-only ItemsBean with
 * ids, names, a cover, price, commission rate and sales text.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of shop/search: one page of results and the search type the server used.
 */
public class GoodsSearchModel implements Serializable {

    /**
     * Public and mutable, unlike the bean's private fields, and null unless filled.
     */
    public List<ItemsBean> items;
    public String searchType;

    public static class ItemsBean implements Serializable {
        private String goodsId;
        private String shopId;
        private String goodsName;
        private String shopName;
        private String coverUrl;
        private int price;
        /** Commission rate in hundredths of a percent. */
        private int guideRatio;
        private String sales;

        public String getGoodsId() {
            return goodsId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Returns the raw value; 1250 means 12.5 percent, obtained by dividing by 100.
         */
        public int getGuideRatio() {
            return guideRatio;
        }

        public String getSales() {
            return sales;
        }
    }
}
