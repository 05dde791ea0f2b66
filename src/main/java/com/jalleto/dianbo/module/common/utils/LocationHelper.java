/*
 * A process-wide holder of the device position. initLocation stores longitude and latitude from
 * the system providers, getIpLocationInfo stores the city or province from an IP lookup, and
 * updateLocation sends all three to the server. The values live in plain fields shared by these
 * calls; until a fix arrives they stay "0", "0" and "", and updateLocation would send those.
 * Location callbacks run on the main looper.
 */
package com.jalleto.dianbo.module.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.models.IPLocationModel;
import com.jalleto.dianbo.module.common.net.APIManager;
import com.orhanobut.logger.Logger;

/**
 * 定位：系统定位（已授权时）或IP定位，保存经纬度与所在城市，并上报给服务器
 */
public class LocationHelper {
    /**
     * Coordinates are kept as text from String.valueOf(double) and are parsed back only in
     * updateLocation.
     */
    private String mLongitude = "0";
    private String mLatitude = "0";
    private String mPoiName = "";
    private LocationListener mLocationListener;

    public interface OnIpLocationListener {
        void onLocation(IPLocationModel model);
    }

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Holder {
        static final LocationHelper INSTANCE = new LocationHelper();
    }

    /**
     * 使用系统定位：先取最近一次位置，再请求一次更新
     */
    @SuppressLint("MissingPermission")
    public void initLocation() {
        LocationManager manager = (LocationManager) BaseApplication.getAppInstance().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // Takes the first enabled provider that has a cached fix, in the order getProviders
            // returns them.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    setLocation(last);
                    break;
                }
            }
            // Drops the listener from an earlier call, so repeated calls do not leave several
            // listeners registered.
            if (mLocationListener != null) {
                manager.removeUpdates(mLocationListener);
            }
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    setLocation(location);
                    // One-shot: the first fix from any provider removes this listener from every
                    // provider.
                    manager.removeUpdates(this);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            for (String provider : manager.getProviders(true)) {
                // Zero time and distance limits ask for the next fix as soon as possible; that
                // later fix replaces the cached one.
                manager.requestLocationUpdates(provider, 0, 0, mLocationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Reached when location permission is missing; the coordinates keep whatever was set
            // before.
            Logger.e("定位权限未开启：" + e.getMessage());
        }
    }

    private void setLocation(Location location) {
        mLongitude = String.valueOf(location.getLongitude());
        mLatitude = String.valueOf(location.getLatitude());
    }

    /**
     * IP定位，取所在城市；listener 可为空
     */
    public void getIpLocationInfo(OnIpLocationListener listener) {
        RxHttpUtils.createApi(CommonApiService.class)
                .getIpLocationInfo(APIManager.HOST_GAODE)
                .compose(Transformer.switchSchedulers())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        // An empty city falls back to the province.
                        mPoiName = EmptyUtil.isEmpty(model.getCity()) ? model.getProvince() : model.getCity();
                    }
                    // The listener gets the model even when isSuccess is false; on a request error
                    // it is not called.
                    if (listener != null) {
                        listener.onLocation(model);
                    }
                }, error -> Logger.e("IP定位失败：" + error.getMessage()));
    }

    /**
     * 上报当前位置
     */
    public void updateLocation() {
        if (EmptyUtil.isEmpty(mLongitude) || EmptyUtil.isEmpty(mLatitude)) {
            return;
        }
        RxHttpUtils.createApi(CommonApiService.class)
                .updateLocation(Double.parseDouble(mLongitude), Double.parseDouble(mLatitude), mPoiName)
                .compose(Transformer.switchSchedulers())
                .subscribe(result -> {
                }, error -> Logger.e("位置上报失败：" + error.getMessage()));
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getPoiName() {
        return mPoiName;
    }
}
