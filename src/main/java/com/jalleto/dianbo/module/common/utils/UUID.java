/*
 * Keeps a per-install device id in three places: a private SharedPreferences entry and two text
 * files in the public Android and DCIM external-storage folders. getUUID runs check only while the
 * cached id is empty. check restores the id from whichever store still holds it, writes it back to
 * the stores that lack it, and generates a random id when none has one.
 */
package com.jalleto.dianbo.module.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.sdk.socialize.utils.ContextUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class UUID {
    private static final String DEFAULT_NAME = "system_device_id.sUuid";
    private static final String DEFAULT_FILE_NAME = DEFAULT_NAME;
    private static final String DEFAULT_DEVICE_ID = "dervice_id";
    private static final String TAG = UUID.class.getName();
    /**
     * Lazily created singleton; volatile makes the double-checked locking in instance() publish a
     * fully built object.
     */
    private static volatile UUID sDevice;

    @SuppressLint("NewApi")
    private static final String FILE_ANDROID = Environment.getExternalStoragePublicDirectory("Android") + File.separator + DEFAULT_FILE_NAME;
    @SuppressLint("NewApi")
    private static final String FILE_DCIM = Environment.getExternalStoragePublicDirectory("DCIM") + File.separator + DEFAULT_FILE_NAME;
    /**
     * Process-wide cached id shared by all callers; empty means check has not yet found one.
     */
    private static String sUuid = "";

    private UUID() {
    }

    public static UUID instance() {
        if (sDevice == null) {
            synchronized (UUID.class) {
                if (sDevice == null) {
                    sDevice = new UUID();
                }
            }
        }
        return sDevice;
    }

    @SuppressLint("NewApi")
    public String getUUID(Context context) {
        if (TextUtils.isEmpty(sUuid))
            check(context);
        return sUuid;
    }

    public String createUUID() {
        return java.util.UUID.randomUUID().toString();
    }

    @SuppressLint("NewApi")
    private void check(Context context) {
        // With no context given, the one from ContextUtil is used to open the preferences.
        if (null == context)
            context = ContextUtil.getContext();
        //读取存储在/data/data中的sUuid
        SharedPreferences pres = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        // A null default marks that the preference was never written, which selects the recovery
        // branch below.
        sUuid = pres.getString(DEFAULT_DEVICE_ID, null);

        if (sUuid == null) {
            // Only when the preference and both files are all missing is a fresh random id created
            // and written to both files.
            if (checkAndroidFile() == null && checkDCIMFile() == null) {
                sUuid = createUUID();
                saveAndroidFile(this.sUuid);
                saveDCIMFile(this.sUuid);
                Logger.d(TAG, "new devices,create only id");
            }

            // If the Android file is still missing, the id comes from the DCIM file when not
            // already known, then is copied into the Android file.
            if (checkAndroidFile() == null) {
                //从/sdcard/DCIM/取出UUID
                if (TextUtils.isEmpty(sUuid))
                    sUuid = checkDCIMFile();
                saveAndroidFile(this.sUuid);
                Logger.d(TAG, "Android directory was not found in UUID, from the DCIM directory to take out UUID\n");
            }

            // The same recovery in the other direction. For example, with empty preferences, "abc"
            // in the Android file and no DCIM file, sUuid becomes "abc" and is written to DCIM.
            if (checkDCIMFile() == null) {
                //从/sdcard/Android/取出UUID
                if (TextUtils.isEmpty(sUuid))
                    sUuid = checkAndroidFile();
                saveDCIMFile(this.sUuid);
                Logger.d(TAG, "DCIM directory was not found in UUID, from the Android directory to take out UUID");
            }

            // Last fallback to the Android file if the steps above left the id empty.
            if (TextUtils.isEmpty(sUuid)) {
                sUuid = checkAndroidFile();
            }

            // apply() writes the preference asynchronously, so this call does not block on disk.
            SharedPreferences.Editor editor = pres.edit();
            editor.putString(DEFAULT_DEVICE_ID, sUuid);
            editor.apply();
            Logger.d(TAG, "save sUuid SharePref:" + sUuid);
        } else {
            // The preference already holds the id, so it is only copied into whichever file is
            // missing.
            if (checkAndroidFile() == null) {
                saveAndroidFile(sUuid);
            }

            if (checkDCIMFile() == null) {
                saveDCIMFile(sUuid);
            }
        }

        Logger.d(TAG, "result sUuid:" + sUuid);
    }

    /**
     * mobile phone storage
     * 读取/sdcard/andorid
     */
    private static String checkAndroidFile() {
        // Returns the first line of the Android file, or null if the file is missing or any read
        // fails.
        String usid = null;
        java.io.BufferedReader reader = null;
        try {
            File file = new File(FILE_ANDROID);
            reader = new BufferedReader(new FileReader(file));
            usid = reader.readLine();
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Logger.e("dianbo:" + e.getMessage());
                }
            }
        }
        return usid;
    }

    /**
     * 保存file文件中
     */
    private static void saveAndroidFile(String uuid) {
        // Overwrites the file with the id. Failures such as missing storage permission are only
        // logged.
        try {
            File fp = new File(FILE_ANDROID);
            Logger.d(fp);
            FileWriter fw = new FileWriter(fp);
            fw.write(uuid);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            Logger.e("saveAndroidFile java.io.FileNotFoundException: (Permission denied)" + e.getMessage());
        }
    }

    /**
     * 保存Android文件到/sdcard/DCIM/和保存到/sdcard/Android/
     */
    public void saveAndroidAndDCIMFile(Context context) {
        // Gets the id through getUUID, which may run check, then fills in whichever file is
        // absent.
        String uuid = this.getUUID(context);
        if (checkAndroidFile() == null)
            saveAndroidFile(uuid);
        if (checkDCIMFile() == null)
            saveDCIMFile(uuid);
    }

    private static String checkDCIMFile() {
        String usid = null;
        java.io.BufferedReader reader = null;
        try {
            File file = new File(FILE_DCIM);
            reader = new BufferedReader(new FileReader(file));
            usid = reader.readLine();
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Logger.e("dianbo:" + e.getMessage());
                }
            }
        }
        return usid;
    }

    private static void saveDCIMFile(String uuid) {
        try {
            File fp = new File(FILE_DCIM);
            Logger.d(fp);
            FileWriter fw = new FileWriter(fp);
            fw.write(uuid);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            Logger.e("saveDCIMFile java.io.FileNotFoundException: (Permission denied)" + e.getMessage());
        }
    }
}
