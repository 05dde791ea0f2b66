/*
 * QQ sign-in through the Tencent SDK, in stages. auth stores the listener, builds the IUiListener
 * and starts ProxyShareCallbackActivity with TYPE_QQ_LOGIN. doLogin runs Tencent.login with that
 * listener, and handleResult feeds the returned Intent back into it. On success the JSON becomes a
 * QQToken, which is passed to the listener's onFetchUserInfo and then used for a user-info HTTP
 * request on an IO thread. The resulting QQUser reaches onComplete on the main thread. The static
 * mInstance points at the most recently constructed handler.
 */
package com.sdk.socialize.auth.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sdk.socialize.PlatformConfig;
import com.sdk.socialize.ProxyShareCallbackActivity;
import com.sdk.socialize.auth.AuthCallbackListener;
import com.sdk.socialize.auth.result.BaseToken;
import com.sdk.socialize.auth.result.QQToken;
import com.sdk.socialize.auth.result.QQUser;
import com.sdk.socialize.bean.SHARE_PLATFORM;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : QQ授权
 */
public class QQAuthHandler implements AuthHandler {

    /**
     * Held softly; auth reads it to start the proxy activity.
     */
    private SoftReference<Activity> mActivity;
    private Tencent mTencent;
    /**
     * Scope passed to Tencent.login in doLogin.
     */
    private static final String SCOPE = "get_simple_userinfo";
    private IUiListener mIUiListener;
    public static QQAuthHandler mInstance;
    /**
     * Set by auth and read by every callback; recycle sets it to null.
     */
    private AuthCallbackListener mLoginListener;
    private static final String URL = "https://graph.qq.com/user/get_user_info";

    public QQAuthHandler(Activity activity, String appId) {
        mActivity = new SoftReference<>(activity);
        mTencent = Tencent.createInstance(appId, activity.getApplicationContext());
        mInstance = this;
    }

    @Override
    public boolean auth(final SHARE_PLATFORM platform, AuthCallbackListener authListener) {
        mLoginListener = authListener;
        // A new listener is built on each auth call, and doLogin and handleResult use whichever
        // one the latest auth built.
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    // A JSONException from parsing goes to onError. On success the listener hears
                    // about the token before the user-info request starts.
                    QQToken token = QQToken.parse((JSONObject) o);
                    mLoginListener.onFetchUserInfo(platform,token);
                    onFetchUserInfo(platform, token);
                } catch (JSONException e) {
                    mLoginListener.onError(platform, new Throwable(e.getMessage()));
                }
            }

            @Override
            public void onError(UiError uiError) {
                mLoginListener.onError(platform, new Throwable((uiError.errorMessage)));
            }

            @Override
            public void onCancel() {
                mLoginListener.onCancel(platform);
            }
        };
        // Login is not started here. Only the proxy activity is opened, and the outcome arrives
        // later through the listener, so the returned false carries no result.
        mActivity.get().startActivity(ProxyShareCallbackActivity.newInstance(mActivity.get(), ProxyShareCallbackActivity.TYPE_QQ_LOGIN));
        return false;
    }

    /**
     * Must follow auth, because mIUiListener stays null until auth builds it.
     */
    public void doLogin(Activity activity) {
        mTencent.login(activity, SCOPE, mIUiListener);
    }

    @Override
    public void onFetchUserInfo(final SHARE_PLATFORM platform, final BaseToken token) {


        // The request runs synchronously on Schedulers.io(), and results are observed on the main
        // thread, so listener callbacks happen on the UI thread.
        Observable.create(new ObservableOnSubscribe<QQUser>() {
            @Override
            public void subscribe(ObservableEmitter<QQUser> observableEmitter) {
                // A new client is created for each request; nothing is shared with other calls.
                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder().url(buildUserInfoUrl(platform, token, URL)).build();

                try {

                    Response response = client.newCall(request).execute();

                    JSONObject data = new JSONObject(response.body().string());

                    // The openid comes from the token, not the response, and the token is attached
                    // to the user so onComplete gets both.
                    QQUser user = QQUser.parse(token.getOpenid(), data);
                    user.setToken(token);

                    observableEmitter.onNext(user);

                } catch (IOException | JSONException e) {
                    // IO and JSON failures end the stream; the observer passes on only the
                    // message, wrapped in a new Throwable.
                    observableEmitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QQUser>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(QQUser qqUser) {
                        mLoginListener.onComplete(platform, qqUser);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginListener.onError(platform, new Throwable(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Example: token T, app id A and openid O give
     * URL?access_token=T&oauth_consumer_key=A&openid=O. Values are appended as they are, and the
     * platform must have a PlatformConfig entry.
     */
    private String buildUserInfoUrl(SHARE_PLATFORM platform, BaseToken token, String url) {
        StringBuilder userUrl = new StringBuilder();
        userUrl.append(url);
        userUrl.append("?");
        userUrl.append("access_token");
        userUrl.append("=");
        userUrl.append(token.getAccessToken());
        userUrl.append("&");
        userUrl.append("oauth_consumer_key");
        userUrl.append("=");
        userUrl.append(PlatformConfig.configs.get(platform).getAppid());
        userUrl.append("&");
        userUrl.append("openid");
        userUrl.append("=");
        userUrl.append(token.getOpenid());
        return userUrl.toString();
    }

    @Override
    public void handleResult(Intent data) {
        // Routes the returned Intent to the listener built by auth, so auth must have run before
        // this.
        Tencent.handleResultData(data, mIUiListener);
    }

    @Override
    public boolean isInstall(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // Scans every installed package, lowercasing each name before comparing it with
        // com.tencent.mobileqq.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if (TextUtils.equals(packageInfo.packageName.toLowerCase(), "com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void recycle() {
        // After this mTencent is null and doLogin cannot run again; construct a new handler
        // instead.
        mTencent.releaseResource();
        mIUiListener = null;
        mLoginListener = null;
        mTencent = null;
    }
}
