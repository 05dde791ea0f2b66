package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reviews (center/reviewList). nextPage is the page to ask for next, 0 on the last
 * page.
 */
public class EvaluationModel implements Serializable {

    /**
     * An int, so a missing nextPage reads 0 and looks like the last page.
     */
    private int nextPage;
    private List<ListBean> list;

    public EvaluationModel() {
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Null when the answer has no list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One review. The three part scores are in tenths of a star (45 is 4.5 stars); isHide 1 means
     * the reviewer stays anonymous.
     */
    public static class ListBean implements Serializable {
        /**
         * Any value but 1, including the 0 of a missing field, shows the reviewer.
         */
        private int isHide;
        private String avatar;
        private String nickname;
        private int level;
        private String createTime;
        //综合评分
        private String score;
        //耐心
        private int patientScore;
        //态度
        private int attitudeScore;
        //专业
        private int specialScore;

        public ListBean() {
        }

        public int getIsHide() {
            return isHide;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getScore() {
            return score;
        }

        public int getPatientScore() {
            return patientScore;
        }

        public int getAttitudeScore() {
            return attitudeScore;
        }

        public int getSpecialScore() {
            return specialScore;
        }
    }
}
