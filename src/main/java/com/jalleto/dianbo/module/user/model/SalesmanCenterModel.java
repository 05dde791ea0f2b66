package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * The unread counts drive badges. havePayPassword is an int flag, not a boolean.
 */
public class SalesmanCenterModel implements Serializable {


    /**
     * newReviewNum : 0
     * newCollectionNum : 0
     * salesmanInfo : {"salesmanId":0,"salesmanNo":"","score":4,"avatar":"","nickname":"","grade":0,"empiricalValue":0,"maxEmpiricalValue":400}
     * todayData : {"connectNum":"0","liveGuestNum":"0","videoGuestNum":"0","earnAmount":"0","revenueAmount":"0","fansNum":"0","orderLiveCount":"0","orderVideoCount":"0","rewardAmount":"0","adpt":"代购案例"}
     * havePayPassword : 1
     */

    public int newReviewNum;
    public int newCollectionNum;
    public SalesmanInfoBean salesmanInfo;
    public TodayDataModel todayData;
    /**
     * Tells the caller whether a payment password is set, which affects which password call comes
     * next.
     */
    public int havePayPassword;


    /**
     * When maxEmpiricalValue is 0, any progress ratio computed from it would divide by zero.
     */
    public static class SalesmanInfoBean {
        /**
         * salesmanId : 0
         * salesmanNo :
         * score : 4
         * avatar :
         * nickname :
         * grade : 0
         * empiricalValue : 0
         * maxEmpiricalValue : 400
         */

        public long salesmanId;
        public String salesmanNo;
        public float score;
        public String avatar;
        public String nickname;
        public int grade;
        public int empiricalValue;
        public int maxEmpiricalValue;
    }

}
