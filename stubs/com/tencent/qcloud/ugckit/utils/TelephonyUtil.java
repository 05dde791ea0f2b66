/*
 * Stand-in for UGCKit's TelephonyUtil (vendor source module, not served): tells its listener when
 * the phone rings, a call is taken and the line is idle again, through the system
 * TelephonyManager's call-state listener.
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.qcloud.ugckit.UGCKit;

public class TelephonyUtil {
    private static final TelephonyUtil INSTANCE = new TelephonyUtil();
    private OnTelephoneListener mListener;
    private PhoneStateListener mPhoneStateListener;

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        mListener = listener;
    }

    public void initPhoneListener() {
        TelephonyManager manager = manager();
        if (manager == null || mPhoneStateListener != null) {
            return;
        }
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (mListener == null) {
                    return;
                }
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    mListener.onRinging();
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mListener.onOffhook();
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    mListener.onIdle();
                }
            }
        };
        manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void uninitPhoneListener() {
        TelephonyManager manager = manager();
        if (manager != null && mPhoneStateListener != null) {
            manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        mPhoneStateListener = null;
    }

    private static TelephonyManager manager() {
        Context context = UGCKit.getAppContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
