package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods (shop/goodsList, shop/moreGoods, salesman/onSaleGoods, ...). nextPage is the
 * page to ask for next; 0 means this was the last page.
 */
public class HomeShopGoodsListDataModel implements Serializable {

    /**
     * Pass this value as the next request's page. Paging ends on 0, regardless of how many items
     * came back.
     */
    private int nextPage;
    private List<GoodsInfoModel> items;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<GoodsInfoModel> getItems() {
        return items;
    }

    /**
     * The setters let a page be built or merged locally as well as read from an answer.
     */
    public void setItems(List<GoodsInfoModel> items) {
        this.items = items;
    }
}
