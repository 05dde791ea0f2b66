package com.jalleto.dianbo.module.common.utils;

/**
 * 公共常量
 */
public class Constants {
    /**
     * 本地保存token时使用的AES密钥
     */
    public static final char[] KEY = "com.xiaoyubobo.guide.user_token".toCharArray();
    /**
     * 深度链接：店铺首页
     */
    public static final String HOST_HOME_SHOP = "homeShop";
    /**
     * 安装未知来源应用的授权页面请求码
     */
    public static final int REQUEST_CODE_APP_INSTALL = 10086;

    /**
     * 用户模块
     */
    public static class User {
        /**
         * 身份证正面（人像面）
         */
        public static final int CARD_FRONT = 1;
        /**
         * 身份证背面（国徽面）
         */
        public static final int CARD_BACK = 2;
        /**
         * 聊天页参数：ChatInfo
         */
        public static final String CHAT_INFO = "chatInfo";
    }

    /**
     * 商品模块
     */
    public static class Goods {
        /**
         * 进入选品页时来自货架的哪个分页（int：0 在售，1 异常）
         */
        public static final String FROM_PAGE = "from_page";
        /**
         * 货架分页类型（int：0 在售，1 异常）
         */
        public static final String TAB_TYPE = "tab_type";
        /**
         * 视频预览页参数：视频地址（String）
         */
        public static final String VIDEO_URL = "video_url";
        /**
         * 视频选择页参数：商品 id（String，空为个人介绍视频）
         */
        public static final String GOODS_ID = "goods_id";
        /**
         * 视频选择页参数：从哪里进入（int）
         */
        public static final String VIDEO_FROM = "video_from";
        /**
         * 视频选择页参数：视频类型（int，2 为个人介绍视频）
         */
        public static final String VIDEO_TYPE = "video_type";
        /**
         * 视频选择页参数：最短时长（int，秒）
         */
        public static final String VIDEO_MIN_TIME = "video_min_time";
        /**
         * 视频选择页参数：最长时长（int，秒）
         */
        public static final String VIDEO_MAX_TIME = "video_max_time";
        /**
         * 直播结束页参数：本场数据（Serializable LiveEndModel）
         */
        public static final String LIVE_END_MODEL = "live_end_model";
        /**
         * 购物车弹窗参数：导购 id（int）
         */
        public static final String SHOPPING_GUIDE_ID = "shopping_guide_id";
        /**
         * 导购信息 / 购物车弹窗参数：导购信息（Serializable SalesmanInfoModel）
         */
        public static final String SHOPPING_GUIDE_MODEL = "shopping_guide_model";
    }
}
