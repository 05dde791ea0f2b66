/*
 * WeChat sign-in through the WeChat OpenSDK. auth records the platform and listener, generates a
 * random state and sends a SendAuth request. handleResult later decodes the returned Intent,
 * checks the state once, and reports a cancel, an error, or a WXUser holding only the
 * authorization code. getAccessToken and onFetchUserInfo form a second chain: it exchanges a code
 * for a WXToken, then fetches the WXUser over HTTP on an IO thread and delivers it to the listener
 * on the main thread. Both paths read the platform field, so auth must run first.
 */
package com.sdk.socialize.auth.handler;

import android.content.Context;
import android.content.Intent;

import com.sdk.socialize.PlatformConfig;
import com.sdk.socialize.auth.AuthCallbackListener;
import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.auth.result.WXToken;
import com.sdk.socialize.auth.result.WXUser;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.sdk.socialize.handler.WXHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : 微信授权
 */
public class WXAuthHandler implements AuthHandler {

    private IWXAPI mIWXAPI;
    private AuthCallbackListener mListener;
    public static WXAuthHandler mInstance;
    /**
     * Used by getAccessToken; onFetchUserInfo builds its own client instead.
     */
    private OkHttpClient mClient;
    private static final String BASE_URL = "https://api.weixin.qq.com/sns/";
    /**
     * Set by auth and read by the handleResult callbacks and by both URL builders; it is null
     * before auth.
     */
    private SHARE_PLATFORM platform;
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Pending state from the latest auth. It is null before auth and again after any ERR_OK
     * response.
     */
    private String mState;

    public static final String SCOPE_USER_INFO = "snsapi_userinfo";

    public WXAuthHandler(Context context, String appid) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, appid, true);
        mIWXAPI.registerApp(appid);
        WXHandler.mInstance = null;
        mInstance = this;
        mClient = new OkHttpClient();
    }

    @Override
    public boolean auth(SHARE_PLATFORM platform, AuthCallbackListener listener) {
        WXAuthHandler.this.platform = platform;
        this.mListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        // 130 random bits written in base 32 give at most 26 characters, since each digit carries
        // 5 bits. A new value replaces any earlier pending state.
        mState = new BigInteger(130, RANDOM).toString(32);
        req.state = mState;
        mIWXAPI.sendReq(req);
        // The outcome arrives through handleResult, not through this return value.
        return false;
    }

    @Override
    public void onFetchUserInfo(final SHARE_PLATFORM platform, final BaseToken token) {

        // The HTTP call runs on Schedulers.io() and the listener is called on the main thread. IO
        // or JSON errors reach onError with only their message.
        Observable.create(new ObservableOnSubscribe<WXUser>() {
            @Override
            public void subscribe(ObservableEmitter<WXUser> observableEmitter) {
                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder().url(buildUserInfoUrl(token)).build();

                try {

                    Response response = client.newCall(request).execute();

                    JSONObject data = new JSONObject(response.body().string());

                    // The token is attached to the parsed user so onComplete carries both.
                    WXUser user = WXUser.parse(data);

                    user.setToken(token);

                    observableEmitter.onNext(user);

                } catch (IOException | JSONException e) {
                    observableEmitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXUser>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(WXUser wxUser) {
                        mListener.onComplete(platform, wxUser);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onError(platform, new Throwable(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void handleResult(Intent intent) {
        mIWXAPI.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                // Responses of any other type are ignored, and the listener gets no callback.
                if (resp instanceof SendAuth.Resp && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            mListener.onCancel(platform);
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            // The state is cleared before comparing, so it can be used once. A
                            // second ERR_OK response finds null and is reported as a mismatch, as
                            // is any response whose state differs from the one auth sent.
                            String expectedState = mState;
                            mState = null;
                            if (expectedState == null || !expectedState.equals(authResp.state)) {
                                mListener.onError(platform, new Throwable("授权状态不匹配"));
                                break;
                            }
                            // Only the code is filled in here; no token or profile request is made
                            // on this path.
                            WXUser user = new WXUser();
                            user.setCode(authResp.code);
                            mListener.onComplete(platform, user);
                            break;
                        default:
                            // Any other error code is reported with the SDK's errStr.
                            mListener.onError(platform, new Throwable(resp.errStr));
                    }
                }


            }
        });
    }

    /**
     * Exchanges an authorization code for a WXToken over HTTP using the shared client, then passes
     * the token to onFetchUserInfo. Success therefore ends in onComplete with a full WXUser, and
     * any failure ends in onError.
     */
    private void getAccessToken(final String code) {

        Observable.create(new ObservableOnSubscribe<WXToken>() {
            @Override
            public void subscribe(ObservableEmitter<WXToken> observableEmitter) {
                Request request = new Request.Builder().url(buildTokenUrl(code)).build();

                try {

                    Response response = mClient.newCall(request).execute();

                    JSONObject data = new JSONObject(response.body().string());

                    observableEmitter.onNext(WXToken.parse(data));

                } catch (IOException | JSONException e) {
                    observableEmitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXToken>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(WXToken wxToken) {
                        onFetchUserInfo(platform, wxToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onError(platform, new Throwable(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public boolean isInstall(Context context) {
        // Ignores context; the SDK instance answers.
        return mIWXAPI.isWXAppInstalled();
    }

    @Override
    public void recycle() {
        // Detaches the SDK instance; the listener, platform and state fields are kept.
        mIWXAPI.detach();
    }

    /**
     * Example: app id A, secret S and code C give BASE_URL +
     * oauth2/access_token?appid=A&secret=S&code=C&grant_type=authorization_code. Both values are
     * read from the PlatformConfig entry for the platform that auth stored.
     */
    private String buildTokenUrl(String code) {
        StringBuilder url = new StringBuilder();
        url.append(BASE_URL);
        url.append("oauth2/access_token?");
        url.append("appid=");
        url.append(PlatformConfig.configs.get(platform).getAppid());
        url.append("&secret=");
        url.append(PlatformConfig.configs.get(platform).getAppSecret());
        url.append("&code=");
        url.append(code);
        url.append("&grant_type=authorization_code");
        return url.toString();
    }

    /**
     * Example: a token T with openid O gives BASE_URL + userinfo?access_token=T&openid=O, with the
     * values appended as they are.
     */
    private String buildUserInfoUrl(BaseToken token) {
        StringBuilder userInfoUrl = new StringBuilder();

        userInfoUrl.append(BASE_URL);
        userInfoUrl.append("userinfo");
        userInfoUrl.append("?");
        userInfoUrl.append("access_token");
        userInfoUrl.append("=");
        userInfoUrl.append(token.getAccessToken());
        userInfoUrl.append("&");
        userInfoUrl.append("openid");
        userInfoUrl.append("=");
        userInfoUrl.append(token.getOpenid());

        return userInfoUrl.toString();
    }
}
