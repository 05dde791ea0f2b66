/*
 * Classifies the active connection as a short label: no network, Wi-Fi, a cellular generation, or
 * unknown. The transport comes from ConnectivityManager capabilities, and the cellular generation
 * comes from TelephonyManager's data network type.
 */
package com.jalleto.dianbo.module.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.jalleto.dianbo.module.common.base.BaseApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static final String NETWORK_NONE = "none";
    public static final String NETWORK_WIFI = "wifi";
    public static final String NETWORK_2G = "2g";
    public static final String NETWORK_3G = "3g";
    public static final String NETWORK_4G = "4g";
    public static final String NETWORK_5G = "5g";
    public static final String NETWORK_UNKNOWN = "unknown";

    /**
     * 当前网络类型：none、wifi、2g、3g、4g、5g、unknown
     */
    public static String getNetworkType() {
        Context context = BaseApplication.getAppInstance();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network is reported as none.
        if (manager == null || manager.getActiveNetwork() == null) {
            return NETWORK_NONE;
        }
        // Capabilities can be null if the network goes away between the two calls; that is also
        // reported as none.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return NETWORK_NONE;
        }
        // Ethernet is reported as wifi, so callers cannot tell the two apart.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NETWORK_WIFI;
        }
        // Any other transport without cellular, such as Bluetooth, is reported as unknown.
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_UNKNOWN;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type;
        try {
            // getDataNetworkType needs the phone-state permission; without it a SecurityException
            // is thrown and the type is reported as unknown.
            type = telephony == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : telephony.getDataNetworkType();
        } catch (SecurityException noPhoneStatePermission) {
            return NETWORK_UNKNOWN;
        }
        // Known technologies map to a generation, for example HSPA+ to 3g, LTE to 4g and NR to 5g;
        // anything else, including NETWORK_TYPE_UNKNOWN, is unknown.
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_UNKNOWN;
        }
    }

    /**
     * 当前是否 4G 网络
     */
    public static boolean is4G() {
        // True only for LTE; 5g, Wi-Fi and unknown all give false.
        return NETWORK_4G.equals(getNetworkType());
    }
}
