/*
 * Holds the Intent extra keys that carry a picked video's path, URI, goods id and origin to the
 * cut screen, plus keys for video type, file name, cover path and address data.
 */
package com.jalleto.dianbo.module.goods.utils;

public class ConstantUtil {

    public static final String VIDEO_PATH = "key_video_editer_path";
    public static final String VIDEO_URI = "key_video_editer_uri_path";
    //视频类型
    public static final String VIDEO_TYPE = "key_video_editer_type";
    public static final String VIDEO_FILE_NAME="key_video_editer_file_name";
    public static final String VIDEO_GOODS_ID="key_video_goods_id";
    public static final String VIDEO_FROM="key_video_from";

    public static final String VIDEO_COVERPATH = "coverpath";
    //上传地址等信息
    public static final String ADDRESS_MODEL="address_model";
}
