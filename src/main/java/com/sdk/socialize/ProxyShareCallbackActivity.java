/*
 * Relays WeChat and QQ callbacks to the live handler instances, choosing the path by the "type"
 * extra. WeChat intents go straight to WXHandler, or else WXAuthHandler, and the activity closes
 * at once. For QQ login, QQ share and QZone share, the handler's static instance starts its flow
 * with this activity as host. The answer returns through onActivityResult, which routes it by the
 * same type and then finishes.
 */
package com.sdk.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sdk.R;
import com.sdk.socialize.auth.handler.QQAuthHandler;
import com.sdk.socialize.auth.handler.WXAuthHandler;
import com.sdk.socialize.handler.QQHandler;
import com.sdk.socialize.handler.QZoneHandler;
import com.sdk.socialize.handler.WXHandler;

public class ProxyShareCallbackActivity extends Activity {

    /**
     * These values only need to be distinct, since both lifecycle methods compare type against
     * them.
     */
    public static final int TYPE_QQ_LOGIN = 555;
    public static final int TYPE_QQ_SHARE = 666;
    public static final int TYPE_QZONE_SHARE = 777;
    public static final int TYPE_WX = 888;
    public static final String TYPE = "type";

    /**
     * Kept from onCreate so that onActivityResult sends returned data to the same handler that
     * started the flow.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_share_callback);

        // An intent without the TYPE extra is treated as WeChat.
        type = getIntent().getIntExtra(TYPE, TYPE_WX);
        if(type == TYPE_WX){
            if(WXHandler.mInstance!=null) {
                WXHandler.mInstance.handleResult(getIntent());
            } else if(WXAuthHandler.mInstance!=null) {
                WXAuthHandler.mInstance.handleResult(getIntent());
            }
            finish();
        } else if(type == TYPE_QQ_LOGIN){
           if(QQAuthHandler.mInstance!=null){
               QQAuthHandler.mInstance.doLogin(this);
           }
        } else if(type == TYPE_QQ_SHARE){
            if(QQHandler.mInstance!=null){
                QQHandler.mInstance.doShare(this, getIntent().getExtras());
            }
        } else if(type == TYPE_QZONE_SHARE){
            if(QZoneHandler.mInstance!=null){
                QZoneHandler.mInstance.doShare(this, getIntent().getExtras());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(type == TYPE_QQ_LOGIN && QQAuthHandler.mInstance!=null){
            QQAuthHandler.mInstance.handleResult(data);
        } else if(type == TYPE_QQ_SHARE && QQHandler.mInstance!=null){
            QQHandler.mInstance.handleResult(data);
        } else if(type == TYPE_QZONE_SHARE && QZoneHandler.mInstance!=null){
            QZoneHandler.mInstance.handleResult(data);
        }
        // Runs for every result, even when no handler instance is present to take it.
        finish();
    }

    public static Intent newInstance(Context context, int type){
        Intent intent = new Intent(context, ProxyShareCallbackActivity.class);
        // Lets callers start the activity from a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TYPE, type);
        return intent;
    }

    public static Intent newInstance(Context context, int type, Bundle extras){
        Intent intent = new Intent(context, ProxyShareCallbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TYPE, type);
        // Added after TYPE, so a "type" key inside extras overrides the type argument.
        intent.putExtras(extras);
        return intent;
    }
}
