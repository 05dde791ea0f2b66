/*
 * Holds one page of the completed-order list, nested as page, then orders, then the goods lines of
 * each order. Callers read a page's data, then each order's detail, and use nextPage to decide
 * whether to ask for another page.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of completed orders (order/list). nextPage is 0 on the last page.
 */
public class OrderModel implements Serializable {

    private int nextPage;
    /**
     * Stays null unless filled in, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public OrderModel() {
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order with the buyer, its amounts (fen, as strings) and its goods.
     */
    public static class DataBean implements Serializable {
        //买家昵称（调用方直接读取）
        public String nickname;
        private String avatar;
        private String orderNo;
        private String createTime;
        //买家等级
        private int level;
        //佣金
        private String profitAmount;
        //成交价
        private String amount;
        private List<DetailBean> detail;

        public DataBean() {
        }

        /**
         * Returns the same public field that callers may also read directly, so both ways see one
         * value.
         */
        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * An int, so it stays 0 when the answer carries no level.
         */
        public int getLevel() {
            return level;
        }

        /**
         * Returned exactly as sent, in fen; nothing here converts it to yuan.
         */
        public String getProfitAmount() {
            return profitAmount;
        }

        public String getAmount() {
            return amount;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * One goods line of the order.
         */
        public static class DetailBean implements Serializable {
            private String goodsImg;
            private String goodsName;
            //规格
            private String specAttr;
            /**
             * num is the quantity of this goods line; price is kept as a string, as the order
             * amounts are.
             */
            private int num;
            private String price;

            public DetailBean() {
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpecAttr() {
                return specAttr;
            }

            public int getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
