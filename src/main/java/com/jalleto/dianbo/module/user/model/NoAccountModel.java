package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of profit rows, used for both pending (account/n-profit) and credited
 * (account/profit) profit. nextPage is 0 on the last page.
 */
public class NoAccountModel implements Serializable {

    /**
     * An int, so a missing nextPage reads 0 and ends paging.
     */
    private int nextPage;
    private List<DataBean> data;

    public NoAccountModel() {
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Null when the answer has no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One sold item. payPrice and guideAmount are amounts in fen, sent as strings; isReturn
     * marks a returned order whose profit is void.
     */
    public static class DataBean implements Serializable {
        private String goodsImg;
        private String goodsName;
        //成交价
        private String payPrice;
        //导购收益
        private String guideAmount;
        private String createTime;
        private String tips;
        //是否退货
        private boolean isReturn;

        public DataBean() {
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Same fen-as-string unit as guideAmount.
         */
        public String getPayPrice() {
            return payPrice;
        }

        /**
         * Fen as a string: "1250" is 12.50 yuan, so divide by 100 after parsing.
         */
        public String getGuideAmount() {
            return guideAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTips() {
            return tips;
        }

        public boolean isReturn() {
            return isReturn;
        }
    }
}
