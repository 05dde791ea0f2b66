/*
 * Holds one live room entry for lists: the room id, goods fields, recorded-video fields and a
 * distance. Each String getter returns "" instead of null, so callers can use the values without
 * null checks. getLevelBg turns the numeric grade into a badge drawable. The hot value also serves
 * as the goods-video flag that isGoodsVideo reads.
 */
package com.jalleto.dianbo.module.common.models;

import android.graphics.drawable.Drawable;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.base.BaseApplication;

/**
 * 直播间
 *
 */

public class LiveModel {
    private String id;  //房间号

    //直播商品相关
    private String goodsId;//商品id
    private String goodsName;//商品名
    private String type;// VIDEO-录播 LIVE-直播
    private String salesmanId;//推荐人id

    //录播相关
    private String title;//直播间名 录播
    private String coverUrl;
    /**
     * Raw grade that getLevelBg maps to a badge. It is 0 when never set, which falls through to
     * the last branch there.
     */
    private int grade; //等级
    private String score; //积分
    /**
     * Stored as text rather than a number, so besides a like count it can carry the special value
     * that isGoodsVideo checks.
     */
    private String  hotValue;//点赞量

    private String distance;//距离

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName==null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSalesmanId() {
        return salesmanId == null ? "" : salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHotValue() {
        return hotValue == null ? "" : hotValue;
    }

    //获取不同层级的领角标
    public Drawable getLevelBg() {
        // The branches are tested in order, and each loads its drawable through the application
        // context. For example, 150 gets icon_qingtong, 200 and 4999 get icon_baiyin, 5000 gets
        // icon_huangjin and 30000 gets icon_zuanshi. A grade of 100000 or more reaches the grade
        // >= 10000 test and gets icon_wangzhe.
        if (grade > 0 && grade < 200) {
            return BaseApplication.getAppInstance().getDrawable(R.drawable.icon_qingtong);
        } else if (200 <= grade && grade < 5000) {
            return BaseApplication.getAppInstance().getDrawable(R.drawable.icon_baiyin);
        } else if (5000 <= grade && grade < 30000) {
            return BaseApplication.getAppInstance().getDrawable(R.drawable.icon_huangjin);
        } else if (30000 <= grade && grade < 100000) {
            return BaseApplication.getAppInstance().getDrawable(R.drawable.icon_zuanshi);
        } else if (grade >= 10000) {
            return BaseApplication.getAppInstance().getDrawable(R.drawable.icon_wangzhe);
        } else {
            // Only a grade of 0 or below gets here, including an unset grade, so it shares the
            // lowest badge with grades 1 to 199.
            return BaseApplication.getAppInstance().getDrawable(R.drawable.icon_qingtong);
        }
    }

    /**
     * 判断是否是商品视频
     *
     * @return
     */
    public boolean isGoodsVideo() {
        // A hot value of "-1" marks a goods video. This reads getHotValue(), so an unset hotValue
        // is treated as "" and is not a goods video.
        return getHotValue().equals("-1");
    }

    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
