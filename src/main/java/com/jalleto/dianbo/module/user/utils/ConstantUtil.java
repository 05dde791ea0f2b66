/*
 * Holds shared keys, tags, request codes and a few mutable values for the user module. Loading the
 * class needs BaseApplication to be running already, because the file-provider authority is built
 * from its package name.
 */
package com.jalleto.dianbo.module.user.utils;

import com.jalleto.dianbo.module.common.base.BaseApplication;

public class ConstantUtil {
    public static final String VIDEO_FILE_NAME = "key_video_editer_file_name";
    public static final String VIDEO_PATH = "key_video_editer_path";
    public static final String VIDEO_TYPE = "key_video_editer_type";
    public static final String VIDEO_URI = "key_video_editer_uri_path";
    /**
     * These are period tags. The same values 1 to 3 are reused by the enter-status and
     * withdrawal-password groups below, so a tag only has meaning inside its own group.
     */
    public static final int USER_ASSERTS_TODAY_TAG = 1;
    public static final int USER_ASSERTS_WEEK_TAG = 2;
    public static final int USER_ASSERTS_MONTH_TAG = 3;
    public static final String AUTHORITY_TYPE = "content://" + BaseApplication.getAppInstance().getApplicationContext().getPackageName() + ".fileprovider";
    /**
     * This is mutable shared state: any screen can overwrite the current user's avatar URL and
     * nickname.
     */
    public static String USER_HEAD_URL= "";
    public static String USER_NICK_NAME= "";

    //申请入驻修改
    public static final String ADDRESS_MODEL = "address_model";
    public static final int USER_ENTER_PASS_TAG = 1;
    public static final int USER_ENTER_REFUSE_TAG = 2;
    public static final int USER_ENTER_AUDIT_TAG = 3;
    //用户等级说明
    public static final String USER_GRADE_RULE_URL = "https://sales.example/intro/level.html";
    public static final String USER_GWITHDRAWAL_INSTRUCTIONS_URL = "https://sales.example/intro/withdraw.html";

    public static final String USER_FOCUSON_BACKLIST_TAG = "USER_FOCUSON_BACKLIST_TAG";
    public static final String USER_FOCUSON_FANS_TAG = "USER_FOCUSON_FANS_TAG";

    //提现模块
    //首次设置提现密码
    public static final int USER_FIRST_SET_WITHDRAWAL_PASSWORD_TAG = 1;
    //验证提现密码
    public static final int USER_CHECK_WITHDRAWAL_PASSWORD_TAG = 2;
    //重新设置提现密码
    public static final int USER_RESET_WITHDRAWAL_PASSWORD_TAG = 3;

    /**
     * Result codes passed back from the label and nickname screens; each one is distinct, so one
     * handler can tell them apart.
     */
    public static final int USER_IMPRESS_LABEL_REQUEST_RESULT_CODE = 300;
    public static final int USER_NICKNAME_RESULT_CODE = 400;
    public static final int USER_PERSONALITY_LABEL_RESULT_CODE = 500;

    public static int HAVE_PAYPASSWORD = 0;
}
