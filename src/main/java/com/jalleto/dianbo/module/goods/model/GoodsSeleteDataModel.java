package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods to choose for the shelf (shelf/getUnAddList); nextPage 0 means the last page.
 */
public class GoodsSeleteDataModel implements Serializable {

    /**
     * Stop paging on nextPage 0, not on the size of data.
     */
    private int nextPage;
    private List<GoodsInfoModel> data;

    public int getNextPage() {
        return nextPage;
    }

    public List<GoodsInfoModel> getData() {
        return data;
    }
}
