/*
 * Keeps the logged-in user's and the child account's details in one private SharedPreferences
 * file, and mirrors several of them in static fields that act as a read cache. Getters return a
 * cached value when it is non-empty; otherwise they load it from the file and cache it. Setters
 * with a cached field clear it before committing, so the next get reloads it. The token is written
 * through AESCrypt.encrypt and read back through AESCrypt.decrypt. clearCache empties both the
 * file entries and the static fields.
 */
package com.jalleto.dianbo.module.common.models;

import android.content.Context;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.utils.AESCrypt;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;

/**
 * Desc  保存用户相关信息的类
 */

public class UserInfoCache {
    /**
     * Name of the preferences file; every read and write in this class uses it in MODE_PRIVATE.
     */
    public static final String USER = "com.jalleto.dianbo.main.user";
    /**
     * These static caches are shared by all callers. A null or "" value means the next getter
     * reads the file.
     */
    public static String sUserHeaderUrl;
    public static String sUserId;  //用户id
    public static String sChildUserId;
    public static String sToken;
    public static String sUserNickName;//用户昵称
    public static String sChildStudioUserId;
    /**
     * Returns the one instance, which is created when the JVM first initialises InstanceHolder.
     */
    public static UserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Logged in means a non-empty user id, loaded from the file if it is not cached; the token is
     * not checked.
     */
    public boolean isLogin(){
        return EmptyUtil.isNotEmpty(getUserId());
    }
    public boolean isChildLogin(){
        return EmptyUtil.isNotEmpty(getChildId());
    }

    /**
     * 单例持有者
     */
    static class InstanceHolder {
        static final UserInfoCache instance = new UserInfoCache();
    }

    /**
     * 获取当前的登录用户信息
     *
     * @param context
     * @return
     */
    public UserInfoModel getUserInfo(final Context context) {
        // The returned object stores nothing: each getter asks the singleton again, so it reflects
        // later logins and clearCache.
        return new UserInfoModel() {
            @Override
            public String getUserId() {
                return UserInfoCache.getInstance().getUserId();
            }

            @Override
            public String getUserSig() {
                return UserInfoCache.getInstance().getUserSig();
            }

            @Override
            public String getToken() {
                return UserInfoCache.getInstance().getToken();
            }
        };
    }

    /**
     * 将登陆后返回的信息存入用户信息
     * @param loginResponce
     * @return
     */
    public UserInfoModel createUserInfo(final LoginResponce loginResponce) {
        // Unlike getUserInfo, this reads from the login response on every call rather than from
        // the file; pass it to setUserInfo to store the values.
        return new UserInfoModel() {
            @Override
            public String getUserId() {
                return loginResponce.getUserId();
            }

            @Override
            public String getUserSig() {
                return loginResponce.getUserSig();
            }

            @Override
            public String getToken() {
                return loginResponce.getToken();
            }
        };
    }

    /**
     * 获取token
     * @return
     */
    public String getToken() {
        // Only when no token is cached, it reads the encrypted string ("" if none was saved),
        // decrypts it and caches the result.
        if (EmptyUtil.isEmpty(sToken)) {
            String encrypted = BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("user_token", "");
            try {
                sToken =  AESCrypt.decrypt(String.valueOf(Constants.KEY), encrypted);
                return sToken;
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        return sToken;
    }
    public void setToken(Context context, String token){
        try {
            // The cache is dropped first, so getToken decrypts the newly stored value on its next
            // call.
            sToken = null;
            token = AESCrypt.encrypt(String.valueOf(Constants.KEY), token);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("user_token", token).commit();
    }

    /**
     * 保存用户信息
     *
     * @param context
     * @param info
     * @throws GeneralSecurityException
     */
    public void setUserInfo(Context context, UserInfoModel info) throws GeneralSecurityException {
        // The token and user id caches are reset, so the next reads return the new user's values.
        resetData();
        sUserId = null;
        String userId = info.getUserId();

        // All three values go into one commit. If encrypting the token throws, the exception
        // propagates before commit and the stored values stay as they were.
        context.getSharedPreferences(USER, Context.MODE_PRIVATE)
                .edit()
                .putString("user_id", userId)
                .putString("user_token", AESCrypt.encrypt(String.valueOf(Constants.KEY), info.getToken()))
                .putString("user_sign", info.getUserSig())
                .commit();
    }

    /**
     * 存储头像地址
     * @param context
     * @param headerUrl
     */
    public void setHeadImageUrl(Context context, String headerUrl) {
        sUserHeaderUrl = null;
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("user_header_url", headerUrl).commit();
    }

    public String getHeadImageUrl() {
        // Only a non-empty value is returned early, so an empty or missing URL is read from the
        // file on every call.
        if (EmptyUtil.isNotEmpty(sUserHeaderUrl)) {
            return sUserHeaderUrl;
        }
        sUserHeaderUrl = BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("user_header_url", "");
        if (EmptyUtil.isEmpty(sUserHeaderUrl)) {
            return "";
        }
        return sUserHeaderUrl;
    }

    /**
     * 存储用户昵称
     * @param context
     * @param nickName
     */
    public void setNickName(Context context, String nickName) {
        sUserNickName = null;
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("user_nick_name", nickName).commit();
    }

    public String getNickName() {
        if (EmptyUtil.isNotEmpty(sUserNickName)) {
            return sUserNickName;
        }
        sUserNickName = BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("user_nick_name", "");
        if (EmptyUtil.isEmpty(sUserNickName)) {
            return "";
        }
        return sUserNickName;
    }

    /**
     * 清理缓存的用户信息
     *
     * @param context
     */
    public void clearCache(Context context) {
        // Putting null removes each key, so later getters fall back to their "" defaults; the
        // static fields are cleared only after the commit.
        try {
            resetData();
            context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit()
                    .putString("user_id", null)
                    .putString("user_sign", null)
                    .putString("user_header_url", null)
                    .putString("user_nick_name", null)
                    .putString("user_token", null)
                    .putString("child_user_id",null)
                    .putString("child_studio_id",null)
                    .putString("child_user_nickname",null)
                    .commit();
            sUserId = null;
            sToken = null;
            sUserHeaderUrl = null;
            sUserNickName = null;
            sChildUserId = null;
            sChildStudioUserId = null;
        } catch (Exception e) {
            Logger.e("dianbo:"+e.getMessage());
        }

    }

    /**
     * 得到用户ID
     *
     * @return
     */
    public String getUserId() {
        // With no stored id, this caches and returns "", and because that is empty, the next call
        // rereads the file.
        if (EmptyUtil.isNotEmpty(sUserId)) {
            return sUserId;
        }
        sUserId = BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("user_id", "");
        return sUserId;
    }

    /**
     * 存入im 验证
     * @param context
     * @param sign
     */
    public void setChildSign(Context context, String sign) {
        // Writes the same user_sign key that setUserInfo writes and getUserSig reads, replacing
        // the user's signature.
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("user_sign", sign).commit();
    }

    /**
     * 存入孩子昵称
     * @param context
     * @param nick_name
     */
    public void setChildNickName(Context context,String nick_name){
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("child_user_nickname", nick_name).commit();
    }

    /**
     * 获取孩子昵称
     * @return
     */
    public String getChildNickName(){
       // Not cached; it reads the file on every call, and clearCache removes this key as well.
       return BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("child_user_nickname", "");
    }

    /**
     * 存入孩子某一个直播间的信息
     * @param context
     * @param studioId
     */
    public void setChildStudioId(Context context,String studioId){
        sChildStudioUserId = null;
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("child_studio_id", studioId).commit();
    }


    /**
     * 获取孩子直播间ID
     * @return
     */
    public String getChildStudioId(){
        if (EmptyUtil.isNotEmpty(sChildStudioUserId)) {
            return sChildStudioUserId;
        }
        sChildStudioUserId = BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("child_studio_id", "");
        return sChildStudioUserId;
    }

    /**
     * 设置孩子用户id
     * @param context
     * @param childId
     */
    public void setChildId(Context context, String childId) {
        // Clearing the cache makes the next getChildId read back the value just written.
        sChildUserId = null;
        context.getSharedPreferences(USER, Context.MODE_PRIVATE).edit().putString("child_user_id", childId).commit();
    }

    public String getChildId(){
        if(EmptyUtil.isNotEmpty(sChildUserId)){
            return sChildUserId;
        }
        sChildUserId = BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("child_user_id","");
        return sChildUserId;

    }


    public String getUserSig() {
        // Read fresh on each call with no cache; it returns whichever of setUserInfo or
        // setChildSign wrote last.
        return  BaseApplication.getAppInstance().getSharedPreferences(USER, Context.MODE_PRIVATE).getString("user_sign", "");
    }

    private void resetData(){
        // Clears only the token cache; callers clear any other field themselves, as setUserInfo
        // does with sUserId.
        sToken = null;
    }


}
