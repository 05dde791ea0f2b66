package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of withdrawals (account/record). nextPage is 0 on the last page.
 */
public class WithdrawalRecordModel implements Serializable {

    /**
     * An int, so a missing nextPage reads 0 and ends paging.
     */
    private int nextPage;
    private List<DataBean> data;

    public WithdrawalRecordModel() {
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
     * One withdrawal. The amounts are fen, sent as strings: the amount asked for, the tax, the
     * service fee and what reached the account.
     */
    public static class DataBean implements Serializable {
        //提现方式说明
        private String payTips;
        private String amount;
        //状态说明
        private String statusTips;
        //税额
        private String amountTax;
        //手续费
        private String amountService;
        private String createTime;
        //实际到账
        private String amountReceive;

        public DataBean() {
        }

        public String getPayTips() {
            return payTips;
        }

        /**
         * Fen as a string: "10000" is 100.00 yuan; the tax, fee and received amounts use the same
         * unit.
         */
        public String getAmount() {
            return amount;
        }

        public String getStatusTips() {
            return statusTips;
        }

        public String getAmountTax() {
            return amountTax;
        }

        public String getAmountService() {
            return amountService;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmountReceive() {
            return amountReceive;
        }
    }
}
