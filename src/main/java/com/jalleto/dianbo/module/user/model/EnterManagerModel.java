/*
 * Holds one page of the entry-management list from center/entryList. It has a nextPage value and
 * shop rows, and each row carries a nested list of categories. Every member is a public field with
 * no accessors, so nothing supplies defaults for absent values.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

public class EnterManagerModel implements Serializable {

    /**
     * list : [{"shopId":"","shopName":"","shopCoverImg":"","salesVolume":"","commission":"","time":"","reason":"","entryId":"","category":[{"categoryId":"","categoryName":""},{"categoryId":"","categoryName":""}]}]
     * nextPage : 0
     */

    public int nextPage;
    /**
     * May be null when the response has no list, because no empty default is provided.
     */
    public List<ListBean> list;


    public static class ListBean implements Serializable {
        /**
         * shopId :
         * shopName :
         * shopCoverImg :
         * salesVolume :
         * commission :
         * time :
         * reason :
         * entryId :
         * category : [{"categoryId":"","categoryName":""},{"categoryId":"","categoryName":""}]
         */

        public String shopId;
        public String shopName;
        public String shopCoverImg;
        public String salesVolume;
        public String commission;
        public String time;
        public String reason;
        public String entryId;
        /**
         * Each row's category list holds id-name pairs and can also be null.
         */
        public List<CategoryBean> category;

        public static class CategoryBean implements Serializable {
            /**
             * categoryId :
             * categoryName :
             */

            public String categoryId;
            public String categoryName;
        }
    }
}
