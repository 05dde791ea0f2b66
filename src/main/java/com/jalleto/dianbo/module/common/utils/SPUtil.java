/*
 * Static getters and setters over Android SharedPreferences for app flags, user data, server host
 * and params, start and end times, search history and a hot value rule. Most values live in the
 * "com.jalleto.dianbo.main.user" file, start and end times use "com.jalleto.dianbo", and the UDID
 * is read from "openudid_prefs". The generic getData and setData choose the typed
 * SharedPreferences call from the runtime type of the default or the value, and their context-free
 * overloads use the application instance. Every write goes through apply(), so readers in the same
 * process see the new value at once while the disk write happens later. Search history and the hot
 * value rule are stored as JSON strings.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.HotValueRuleModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * SharedPreferences工具类
 */
public class SPUtil {

    /**
     * The UDID sits in its own preferences file, and this class only reads it.
     */
    private static final String UDID_PREFS_NAME = "openudid_prefs";
    private static final String UDID_PREF_KEY = "openudid";
    private static final String DEVICE_ID = "deviceId";
    private static final String REPEAT_CLICK = "repeat_click";
    private static final String START_UP_DATE = "start_up_date";
    /**
     * Built once when the class loads, so the user id is fixed then; the search history methods
     * build their key from the current user id on each call instead.
     */
    public static final String SEARCH_HISTORY_KEY = "search_history" + UserInfoCache.getInstance().getUserId();

    /**
     * Gives each user a separate history key, for example user id 42 gives "search_history42".
     */
    private static String searchHistoryKey() {
        return "search_history" + UserInfoCache.getInstance().getUserId();
    }

    /**
     * These public keys have no accessor in this class, so callers pass them to the generic
     * getData and setData.
     */
    public static final String CURRENT_LIANMAI_ID = "current_lianmai_id";
    public static final String CURRENT_ROOM_ID = "current_room_id";
    public static final String CURRENT_LINKER_ID = "current_linker_id";
    private static final String UMENTKEY = "umeng_key";
    public static final String IS_SHOW_MICRO = "is_show_micro";
    public static final String IS_FIRST_SHOW_VIDEO = "isFirstShowVideo";
    public static final String IS_FIRST_REQUEST_LOCATION_PERMISSION = "isFirstRequestLocationPermission";
    public static final String PHONE_NUMBER = "phoneNumber";
    private static final String IS_BOOT_PAGE = "isBootPage";
    private static final String IS_SHOW_MOVE_TIPS = "is_show_move_tips";
    private static final String IS_AGREE = "isAgree";
    private static final String FIRST_REPORT_LOGIN_TIme = "firstReportLoginTime";
    /**
     * Returns false until setBootPage stores true.
     */
    public static boolean getBootPage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_BOOT_PAGE, false);
    }
    /**
     * Returns false until setAgree has stored true.
     */
    public static boolean getAgreen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_AGREE, false);
    }
    public static void setAgree(Context context, boolean request) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(IS_AGREE, request).apply();
    }
    /**
     * Returns an empty string when no time has been stored.
     */
    public static String getFirstReportLoginTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getString(FIRST_REPORT_LOGIN_TIme, "");
    }
    public static void setFirstReportLoginTime(Context context, String request) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putString(FIRST_REPORT_LOGIN_TIme, request).apply();
    }

    public static String getPhoneNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getString(PHONE_NUMBER, "");
    }

    public static void setPhoneNumber(Context context, String request) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putString(PHONE_NUMBER, request).apply();
    }

    public static void setBootPage(Context context, boolean request) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(IS_BOOT_PAGE, request).apply();
    }

    /**
     * Returns false until saveFirstApp has run once, and true from then on.
     */
    static boolean isFirstOpen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getBoolean("open_app", false);
    }

    static void saveFirstApp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("open_app", true).apply();
    }

    /**
     * Stores the current epoch time in milliseconds.
     */
    static void saveDayFirstOpenService(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putLong("day_first_open_service_key", System.currentTimeMillis()).apply();
    }

    /**
     * If nothing was saved yet, the default is the current time, so a missing value reads as
     * "now".
     */
    static long dayFirstOpenServiceTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getLong("day_first_open_service_key", System.currentTimeMillis());
    }

    /**
     * defValue should be a String, because the result is cast to String.
     */
    public static String getUserId(Context context, Object defValue) {
        return (String) getData(context, "user_id", defValue, "com.jalleto.dianbo.main.user");
    }

    /**
     * Takes no id: it overwrites "user_id" with an empty string.
     */
    static void setUserId(Context context) {
        setData(context, "user_id", "", "com.jalleto.dianbo.main.user");
    }

    /**
     * The Long default routes getData to getLong, and a missing value reads as 1.
     */
    public static long getStartTime(Context context) {
        return (Long) getData(context, "startTime", 1L, "com.jalleto.dianbo");
    }

    public static void setStartTime(Context context, long startTime) {
        // Start and end times live in "com.jalleto.dianbo", not in the user file, so clearing one
        // file leaves the other intact.
        setData(context, "startTime", startTime, "com.jalleto.dianbo");
    }

    public static long getEndTime(Context context) {
        return (Long) getData(context, "endTime", 1L, "com.jalleto.dianbo");
    }

    /**
     * A null endTime fails every instanceof check in setData, so nothing is stored.
     */
    public static void setEndTime(Context context, Long endTime) {
        setData(context, "endTime", endTime, "com.jalleto.dianbo");
    }

    static String getSpreadDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getString(DEVICE_ID, "");
    }

    static void setSpreadDeviceId(Context context, String deviceId) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putString(DEVICE_ID, deviceId).apply();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    static String getOpenUDID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(UDID_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(UDID_PREF_KEY, "");
    }

    /**
     * Stores the date as "yyyy-MM-dd", for example 2024-03-05, and skips the write when formatting
     * gives an empty or null string.
     */
    public static void setStartupDate(Context context, Date date) {
        String data = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        if (!TextUtils.isEmpty(data)) {
            SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
            prefs.edit().putString(START_UP_DATE, data).apply();
        }
    }


    /**
     * Returns false until setRepeatClick stores true.
     */
    public static boolean repeatClick(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        return prefs.getBoolean(REPEAT_CLICK, false);
    }

    public static void setRepeatClick(Context context, boolean request) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(REPEAT_CLICK, request).apply();
    }

    private static final String HOST_INFO = "host_info";


    /**
     * Written to the user file, where getHost reads it back.
     */
    public static void setHost(Context context, String host) {

        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putString(HOST_INFO, host).apply();
    }

    public static String getHost() {
        // Reads the same file and key that setHost writes, since the two-argument getData targets
        // "com.jalleto.dianbo.main.user".
        return getData(HOST_INFO, "");
    }

    private static final String PARAME_INFO = "param_info";

    /**
     * getParam reads this back from the same file and key.
     */
    public static void setParams(Context context, String params) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putString(PARAME_INFO, params).apply();
    }

    public static String getParam() {
        return getData(PARAME_INFO, "");
    }


    public static void isRequestLocationPermission() {
    }

    public static void setMoveTip(Context context, boolean tips) {
        SharedPreferences prefs = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(IS_SHOW_MOVE_TIPS, tips).apply();
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getMoveTips() {
        return (boolean) getData(IS_SHOW_MOVE_TIPS, false);
    }

    /**
     * @return 获取搜索历史数据
     */
    public static List getHistoryData() {
        // The default "[]" makes a missing history parse as an empty array.
        String data = (String) getData(searchHistoryKey(), "[]");
        List result = new ArrayList();
        try {
            // Malformed stored text makes this constructor throw before anything is added, so the
            // method returns an empty list.
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Elements are added as the JSON parser returns them, for example '["a","b"]'
                // gives the list [a, b].
                result.add(jsonArray.get(i));
            }
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        return result;
    }

    public static void saveSearchData(List dataResult) {
        // A null list leaves the stored history unchanged.
        if (dataResult == null) {
            return;
        }
        JSONArray array = new JSONArray();
        // Keeps only the first five entries in the caller's order, so with seven entries indexes 0
        // to 4 are saved.
        for (int i = 0; i < (dataResult.size() > 5 ? 5 : dataResult.size()); i++) {
            array.put(dataResult.get(i));
        }
        // The current user id chooses the key, so each user's history is saved separately.
        setData(searchHistoryKey(), array.toString());
    }


    /**
     * 保存数据
     *
     * @param context
     * @param key
     * @param object    对象类型支持( Integer, String, Float,Long, Boolean)
     * @param key_group 组分值
     */
    public static void setData(Context context, String key, Object object, String key_group) {
        // key_group names the preferences file, so different groups keep separate key spaces.
        SharedPreferences sp = context.getSharedPreferences(key_group, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Values of any other type, such as Double or null, match no branch, and the apply below
        // commits an empty edit.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        // apply() updates memory at once, writes to disk in the background and reports no result.
        editor.apply();
    }
    /**
     * Same type rules as the four-argument version, but always uses the application context and
     * the "com.jalleto.dianbo.main.user" file.
     */
    public static void setData(String key, Object object) {
        Context context=BaseApplication.getAppInstance();
        SharedPreferences sp = context.getSharedPreferences("com.jalleto.dianbo.main.user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        editor.apply();
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param key
     * @param defaultValue
     * @param key_group
     * @return
     */
    public static Object getData(Context context, String key, Object defaultValue,
                              String key_group) {
        SharedPreferences sp = context.getSharedPreferences(key_group, Context.MODE_PRIVATE);

        // The type of defaultValue chooses the reader: a Long default calls getLong. If the stored
        // value has a different type, SharedPreferences throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Set) {
            // No setData branch writes a Set, so this reads sets stored by other code.
            return sp.getStringSet(key, (Set) defaultValue);
        }
        // A null default, or a type that matches no branch, returns null.
        return null;
    }
    /**
     * The unchecked cast to T means a type mismatch only shows up as a ClassCastException where
     * the caller uses the result.
     */
    public static <T> T getData( String key, Object defaultValue) {
        return (T) getData(BaseApplication.getAppInstance(), key, defaultValue, "com.jalleto.dianbo.main.user");
    }
    public static void setHotValueRuleModel(HotValueRuleModel rule){
        // Serialized with fastjson and stored as a string in the user file.
        SPUtil.setData("HotValueRuleModel", JSON.toJSONString(rule));
    }
    public static HotValueRuleModel getHotValueRuleModel(){
        // Parses the JSON text written by setHotValueRuleModel back into a HotValueRuleModel.
        return JSON.parseObject((String) getData("HotValueRuleModel",""),HotValueRuleModel.class);
    }
}
