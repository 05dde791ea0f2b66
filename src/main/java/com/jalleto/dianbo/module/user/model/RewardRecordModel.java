package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of gift rewards (account/reward). nextPage is 0 on the last page.
 */
public class RewardRecordModel implements Serializable {

    /**
     * An int, so a missing nextPage reads 0 and ends paging.
     */
    private int nextPage;
    private List<DataBean> data;

    public RewardRecordModel() {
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
     * One reward: who sent it, how many of which gift, and the amount credited (fen, as a string).
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String nickname;
        private String createTime;
        private int level;
        private String amount;
        //礼物数量
        private String giftNum;
        //礼物图片
        private String thumbnail;

        public DataBean() {
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Fen as a string: "520" is 5.20 yuan.
         */
        public String getAmount() {
            return amount;
        }

        /**
         * A string like amount, so parse it before counting.
         */
        public String getGiftNum() {
            return giftNum;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
