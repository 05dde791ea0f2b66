/*
 * Holds the data shown on a salesperson's home page. It combines profile fields, live-stream
 * fields, a template list and three nested value objects: Sum (running totals), Report (figures
 * tied to a report time) and Ranking (rank, change and score as text). Most members are plain
 * getters and setters. getLiveNickName and getStartLiveTitle are derived at call time from the
 * UserInfoCache singleton and the app's string resources, so their output follows the current
 * login state rather than any stored field. Every class here is Serializable so the object can be
 * passed whole between screens.
 */
package com.jalleto.dianbo.module.user.model;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.user.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field keeps its Java default (0, false or null) until a setter or a deserializer fills it.
 * A value missing from the data therefore reads back as 0, false or null. The exception is
 * template, which getTemplate replaces with an empty list.
 */
public class UserHomeModel implements Serializable {

    /**
     * Record id of this home-page entry, separate from the salesmanId values carried inside Sum
     * and Report.
     */
    private int id;
    //销售员工号
    private String salesmanNo;
    //真实姓名
    private String realname;
    //昵称
    private String nickname;
    //性别
    private int gender;
    //年龄
    private int age;
    //所在地区
    private String area;
    //头像
    private String avatar;
    //最新直播截图地址
    private String sampleUrl;
    //最新直播标题
    private String liveStreamingTitle;
    //封面图
    private String coverPic;
    //等级
    private int grade;
    //分数
    private float score;
    //状态
    private int status;
    //是否完成激活
    private int isActivated;
    //是否直播中
    private boolean isAlive;
    //排行榜
    private Ranking ranking;
    //累计数据
    private Sum sum;
    //收益报表
    private Report report;
    //模版
    private List<TemplateModel> template;
    //提示
    private String tips;
    //货架角标
    private int shelfCornerNum;
    //置顶链接
    private String topUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSalesmanNo() {
        return salesmanNo;
    }

    public void setSalesmanNo(String salesmanNo) {
        this.salesmanNo = salesmanNo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Chooses the name from the login state, not from a stored field. Under a child-account login
     * the result is the main nickname followed by the cached child nickname inside full-width
     * parentheses: nickname "A" with child "B" gives "A（B）". Otherwise the nickname is returned as
     * stored. The cache is read on every call, so the result changes if the login state changes
     * after this object is built.
     */
    public String getLiveNickName() {
        return UserInfoCache.getInstance().isChildLogin() ? (nickname + "（" + UserInfoCache.getInstance().getChildNickName() + "）") : nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSampleUrl() {
        return sampleUrl;
    }

    public void setSampleUrl(String sampleUrl) {
        this.sampleUrl = sampleUrl;
    }

    public String getLiveStreamingTitle() {
        return liveStreamingTitle;
    }

    public void setLiveStreamingTitle(String liveStreamingTitle) {
        this.liveStreamingTitle = liveStreamingTitle;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Stored as a float here, while Ranking.score holds a score as a String.
     */
    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(int isActivated) {
        this.isActivated = isActivated;
    }

    /**
     * Feeds only the non-child branch of getStartLiveTitle. A child-account login ignores it
     * there.
     */
    public boolean isAlive() {
        return isAlive;
    }

    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    /**
     * Picks one of three string resources, and the child-account check wins over isAlive. A child
     * login always gets the child start-live title. Otherwise a true isAlive gives the back-home
     * dialog text, and false gives the start-sale text. It needs BaseApplication.getAppInstance()
     * to be available and reads resources from the user module's R. The text is computed on every
     * call and never stored in the object.
     */
    public String getStartLiveTitle(){
        return UserInfoCache.getInstance().isChildLogin() ? BaseApplication.getAppInstance().getString(R.string.user_child_account_start_live_title) : (isAlive ? BaseApplication.getAppInstance().getString(R.string.user_home_dialog_back_home_text) : BaseApplication.getAppInstance().getString(R.string.user_home_start_sale_text));
    }

    /**
     * Returns null when no Sum was set. The same holds for getReport and getRanking. Only
     * getTemplate guards against null.
     */
    public Sum getSum() {
        return sum;
    }

    public void setSum(Sum sum) {
        this.sum = sum;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getShelfCornerNum() {
        return shelfCornerNum;
    }

    public void setShelfCornerNum(int shelfCornerNum) {
        this.shelfCornerNum = shelfCornerNum;
    }

    /**
     * Never returns null: a null field yields a new empty ArrayList. That list is not stored in
     * the field, so items added to it are lost. Use setTemplate to attach a list.
     */
    public List<TemplateModel> getTemplate() {
        return template == null ? new ArrayList<>() : template;
    }

    /**
     * Storing null here makes every later getTemplate call hand out a fresh empty list again.
     */
    public void setTemplate(List<TemplateModel> template) {
        this.template = template;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    /**
     * Running totals for the salesperson. As a non-static inner class, each Sum belongs to an
     * enclosing UserHomeModel instance, and Java serialization of a Sum also writes that enclosing
     * object.
     */
    public class Sum implements Serializable {

        private int id;
        /**
         * Salesperson link carried inside the totals, distinct from this row's own id.
         */
        private int salesmanId;
        //累计营业额
        private float turnoverSum;
        //累计收益
        private float earnSum;
        //累计悬赏收益
        private float rewardSum;
        //累计真实营收
        private float revenueSum;
        //累计直播有效订单量
        private int orderLiveCount;
        //累计短视频有效订单量
        private int orderVideoCount;
        //累计有初订单量
        private int orderCount;
        /**
         * Timestamps are kept as raw strings. Nothing in this class parses or checks their format.
         */
        private String createdAt;
        private String updatedAt;
        /**
         * Kept as an int count, while the money totals above are floats.
         */
        private int coinSum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(int salesmanId) {
            this.salesmanId = salesmanId;
        }

        public float getTurnoverSum() {
            return turnoverSum;
        }

        public void setTurnoverSum(float turnoverSum) {
            this.turnoverSum = turnoverSum;
        }

        public float getEarnSum() {
            return earnSum;
        }

        public void setEarnSum(float earnSum) {
            this.earnSum = earnSum;
        }

        public float getRewardSum() {
            return rewardSum;
        }

        public void setRewardSum(float rewardSum) {
            this.rewardSum = rewardSum;
        }

        public float getRevenueSum() {
            return revenueSum;
        }

        public void setRevenueSum(float revenueSum) {
            this.revenueSum = revenueSum;
        }

        public int getOrderLiveCount() {
            return orderLiveCount;
        }

        public void setOrderLiveCount(int orderLiveCount) {
            this.orderLiveCount = orderLiveCount;
        }

        public int getOrderVideoCount() {
            return orderVideoCount;
        }

        public void setOrderVideoCount(int orderVideoCount) {
            this.orderVideoCount = orderVideoCount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getCoinSum() {
            return coinSum;
        }

        public void setCoinSum(int coinSum) {
            this.coinSum = coinSum;
        }
    }

    /**
     * Report figures for one reportTime. Like Sum, it is a non-static inner class tied to an
     * enclosing UserHomeModel, so serializing it carries the outer object along.
     */
    public class Report implements Serializable {

        private int salesmanId;
        /**
         * Stored as plain text. This class does no date parsing.
         */
        private String reportTime;
        private float turnoverAmount;
        private float revenueAmount;
        private float earnAmount;
        private float rewardAmount;
        /**
         * orderCount, orderLiveCount and orderVideoCount are kept as separate fields. Nothing here
         * checks that they add up.
         */
        private int orderCount;
        private int orderLiveCount;
        private int orderVideoCount;
        private float adpt;
        private int coin;
        private int fansCount;
        private int fansCountChange;
        private int outConnectCount;

        public int getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(int salesmanId) {
            this.salesmanId = salesmanId;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public float getTurnoverAmount() {
            return turnoverAmount;
        }

        public void setTurnoverAmount(float turnoverAmount) {
            this.turnoverAmount = turnoverAmount;
        }

        public float getRevenueAmount() {
            return revenueAmount;
        }

        public void setRevenueAmount(float revenueAmount) {
            this.revenueAmount = revenueAmount;
        }

        public float getEarnAmount() {
            return earnAmount;
        }

        public void setEarnAmount(float earnAmount) {
            this.earnAmount = earnAmount;
        }

        public float getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(float rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getOrderVideoCount() {
            return orderVideoCount;
        }

        public void setOrderVideoCount(int orderVideoCount) {
            this.orderVideoCount = orderVideoCount;
        }

        public int getOrderLiveCount() {
            return orderLiveCount;
        }

        public void setOrderLiveCount(int orderLiveCount) {
            this.orderLiveCount = orderLiveCount;
        }

        public float getAdpt() {
            return adpt;
        }

        public void setAdpt(float adpt) {
            this.adpt = adpt;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFansCountChange() {
            return fansCountChange;
        }

        public void setFansCountChange(int fansCountChange) {
            this.fansCountChange = fansCountChange;
        }

        public int getOutConnectCount() {
            return outConnectCount;
        }

        public void setOutConnectCount(int outConnectCount) {
            this.outConnectCount = outConnectCount;
        }
    }

    /**
     * Rank, change and score all arrive as Strings. A caller must parse them before doing any
     * arithmetic or numeric sorting. Unparsable text or null then has to be handled at that point.
     */
    public class Ranking implements Serializable {

        private String rank;
        private String change;
        private String score;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
