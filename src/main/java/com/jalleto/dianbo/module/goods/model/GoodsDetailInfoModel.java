/*
 * Carries one goods detail answer: the goods itself, lists of banner, specification and detail
 * images, three status codes and an optional video. Each nested type is a plain holder with
 * getters. Every type here is Serializable, so the whole tree can go into a Bundle as long as
 * GoodsInfoModel and the List implementations are serializable too.
 */
package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of shop/goodsDetail. auditStatus: -1 not joined to the shop, 0/2 not passed, 1 passed;
 * shelfStatus 0 = not on the guide's shelf; exceptionalStatus 1..3.
 */
public class GoodsDetailInfoModel implements Serializable {

    private GoodsInfoModel goods;
    /**
     * No list is initialized here, so each getter returns null rather than an empty list when the
     * value was never filled.
     */
    private List<BannerImgsBean> bannerImgs;
    private List<SpecAttrsBean> specAttrs;
    private List<DetailImgsBean> detailImgs;
    private int auditStatus;
    private int shelfStatus;
    private int exceptionalStatus;
    private SalesmanGoodsVideoBean salesmanGoodsVideo;

    public GoodsInfoModel getGoods() {
        return goods;
    }

    public List<BannerImgsBean> getBannerImgs() {
        return bannerImgs;
    }

    public List<SpecAttrsBean> getSpecAttrs() {
        return specAttrs;
    }

    public List<DetailImgsBean> getDetailImgs() {
        return detailImgs;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public int getExceptionalStatus() {
        return exceptionalStatus;
    }

    public SalesmanGoodsVideoBean getSalesmanGoodsVideo() {
        return salesmanGoodsVideo;
    }

    /**
     * Each entry carries both an image URL and a video URL; this class does not mark which of the
     * two applies.
     */
    public static class BannerImgsBean implements Serializable {
        private String imgUrl;
        private String videoUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * Width and height arrive with the URL, so the ratio is known before loading: 750 by 1500
     * gives height/width 2.0, while a width of 0 leaves that ratio undefined.
     */
    public static class DetailImgsBean implements Serializable {
        private String imgUrl;
        private int width;
        private int height;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * One selectable attribute: a label together with its list of value strings.
     */
    public static class SpecAttrsBean implements Serializable {
        private String label;
        private List<String> values;

        public String getLabel() {
            return label;
        }

        public List<String> getValues() {
            return values;
        }
    }

    /** The guide's own explanation video for the goods. */
    public static class SalesmanGoodsVideoBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
