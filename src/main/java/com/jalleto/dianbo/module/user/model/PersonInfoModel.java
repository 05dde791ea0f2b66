package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * The salesman's editable profile (salesman/salesmanInfoGet). The public fields are read and
 * written directly by the profile screen. checkInfo holds avatar, cover and title changes that
 * still wait for platform review; videoCheckInfo the intro video under review.
 */
public class PersonInfoModel implements Serializable {
    //待审核的资料
    public List<CheckInfoBean> checkInfo;
    public String nickname;
    //印象标签
    public List<ImpressTagModel> impressionTag;
    //个人简介
    public String description;
    public String avatar;
    public String coverPic;
    public String liveStreamingTitle;
    //生日 yyyy-MM-dd
    private String birthday;
    //性别 1男 2女
    private int gender;
    //已发布的介绍视频
    private String videoUrl;
    //审核中的介绍视频
    private VideoCheckInfoBean videoCheckInfo;

    public PersonInfoModel() {
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Uses dashes, unlike AuthIdCardModel.birth, which uses slashes.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public List<ImpressTagModel> getImpressionTag() {
        return impressionTag;
    }

    /**
     * A missing gender reads 0, which is neither 1 nor 2.
     */
    public int getGender() {
        return gender;
    }

    public String getLiveStreamingTitle() {
        return liveStreamingTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Null or empty when nothing waits for review.
     */
    public List<CheckInfoBean> getCheckInfo() {
        return checkInfo;
    }

    /**
     * Never null: with no video under review this is an entry whose videoUrl is null, so callers
     * can read getVideoUrl() straight away.
     */
    public VideoCheckInfoBean getVideoCheckInfo() {
        // Builds a new empty entry on each call when none was sent, so changes to it are lost;
        // test getVideoUrl() for null, not the object.
        return videoCheckInfo == null ? new VideoCheckInfoBean() : videoCheckInfo;
    }

    /**
     * Profile changes waiting for review; empty or "0" values mean that part is unchanged.
     */
    public static class CheckInfoBean implements Serializable {
        /**
         * Public like the outer fields; check for "0" and empty, not only null.
         */
        public String avatar;
        public String coverPic;
        private String liveStreamingTitle;

        public CheckInfoBean() {
        }

        public String getLiveStreamingTitle() {
            return liveStreamingTitle;
        }
    }

    /**
     * The intro video waiting for review.
     */
    public static class VideoCheckInfoBean implements Serializable {
        private String videoUrl;

        public VideoCheckInfoBean() {
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
