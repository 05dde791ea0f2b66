/*
 * Base RxJava observer for the app's HTTP calls that ties each request to optional loading UI and
 * sends results to subclass hooks. Each constructor sets some mix of a loading dialog, an in-page
 * loading view, an API name and a flag that suppresses error toasts. On a result, doOnNext hides
 * the loading UI and drops empty results. For a BaseModel with code -10 it logs the user out and
 * opens the login route; every other result goes to onSuccess. On an error, doOnError logs the
 * message, may toast it, turns the loading view into a failure page whose refresh button calls
 * onFailureClick, then calls onError.
 */
package com.jalleto.dianbo.module.common.http;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.base.BaseObserver;
import com.allen.library.exception.ApiException;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * <p>描述:通用的网络请求处理</p>
 * 1.实现onSuccess()方法来处理请求成功的数据 <br>
 * 2.重写onError()以实现请求失败得处理 <br>
 * 3.重写onFailureClick() 以实现失败点击的页面事件 <br>
 */
public abstract class AbstractCommonObserver<T> extends BaseObserver<T> {

    /**
     * Defaults to true, so error toasts stay off unless a constructor passes false; isHideToast
     * returns it and doOnError checks it.
     */
    private boolean mHideErrorMessage = true;
    private Dialog mLoadDialog;
    /**
     * Key under which trackApiException records failures; it stays null when a constructor without
     * an apiName is used.
     */
    private String mApiName;
    private View mLoadView;
    private String mExceptionName;

    public AbstractCommonObserver(Context context) {
        super(context);
    }

    //普通网络请求
    public AbstractCommonObserver(Context context, Dialog dialog,boolean hideToast) {
        super(context);
        mLoadDialog = dialog;
        mHideErrorMessage = hideToast;
    }

    public AbstractCommonObserver(Context context, Dialog dialog,boolean hideToast,String apiName) {
        super(context);
        mLoadDialog = dialog;
        mHideErrorMessage = hideToast;
        mApiName = apiName;
    }


    //有视图正在加载的网络
    public AbstractCommonObserver(Context context, View loadingView) {
        super(context);
        mLoadView = loadingView;
    }

    public AbstractCommonObserver(Context context,View loadingView,String apiName) {
        super(context);
        mLoadView = loadingView;
        mApiName = apiName;
    }

    //有失败回调的网络
    public AbstractCommonObserver(Context context,String apiName) {
        super(context);
        mApiName = apiName;
    }

    public AbstractCommonObserver(Context context,String apiName,String exceptionName) {
        super(context);
        mApiName = apiName;
        mExceptionName = exceptionName;
    }

    public AbstractCommonObserver(Context context, boolean hideToast, String apiName) {
        super(context);
        mHideErrorMessage = hideToast;
        mApiName = apiName;
    }

    public AbstractCommonObserver(Context context, Dialog dialog, String apiName) {
        // Delegates with hideToast true, so this form never toasts errors.
        this(context, dialog, true, apiName);
    }

    @Override
    protected boolean isHideToast() {
        return mHideErrorMessage;
    }

    @Override
    public void doOnSubscribe(Disposable disposable) {

    }

    @Override
    public void doOnError(String errorMsg) {
        Logger.e("doOnError=====>" + errorMsg);
        // Toasts only when toasts are not suppressed and the message has text.
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
        }
        //加载失败
        if (mLoadView != null) {
            // The refresh button on the failure page calls onFailureClick, so subclasses that
            // override it can retry the request.
            LoadViewHelper.showFailurePage(mLoadView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFailureClick();
                }
            });
        }
        //加载失败
        if (mLoadDialog != null)
            LoadViewHelper.hideLoadView(mLoadView, mLoadDialog);
        // Runs last, after the toast and loading-UI updates, so subclasses see the page already in
        // its failure state.
        this.onError(errorMsg);
    }

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnNext(T t) {
        // When EmptyUtil finds no context, nothing below runs: the loading UI is not hidden and
        // onSuccess is not called.
        boolean isNotEmpty = EmptyUtil.isNotEmpty(getContext());
        if (isNotEmpty) {
            LoadViewHelper.hideLoadView(mLoadView, mLoadDialog);
            // A null or empty result (as EmptyUtil judges it) stops here after the loading UI is
            // hidden, and onSuccess is not called.
            if (!EmptyUtil.isNotEmpty(t)) return;
            if(t instanceof BaseModel){
                int code = ((BaseModel) t).getCode();
                //登录失效，退出登录并跳转登录页
                if(-10 == code){
                    CommonUtil.loginOut(BaseApplication.getAppInstance());
                    ARouter.getInstance().build("/user/login").withInt("type", 2).navigation();
                }else{
                    onSuccess(t);
                }
            }else{
                onSuccess(t);
            }

        }

    }

    /**
     * 上传API和对应的异常堆栈信息
     *
     * @param msg API的异常
     */
    private void saveApiRequestLog(String msg){
        if (!TextUtils.isEmpty(mApiName)
                && !mApiName.contains("https://c.app.example/")) {
            //目前不处理直播服务API的异常堆栈
            HttpEventListener.saveApiRequestLog(mApiName, msg);
        }
    }

    private String getCommonParams(){
        // Joins the common parameters as "key=value&key=value" and returns "" when the interceptor
        // or its map is null. For example, {os=android, app_type=2} gives "os=android&app_type=2",
        // in the map's iteration order.
        if(HttpHelper.getsCommonParameterInterceptor() == null) return "";
        if(null ==  HttpHelper.getsCommonParameterInterceptor().getParameterMaps()) return "";
        Map<String, String> parameterMaps = HttpHelper.getsCommonParameterInterceptor().getParameterMaps();
        StringBuilder sb = new StringBuilder();
        for (String key: parameterMaps.keySet()) {
            String value = parameterMaps.get(key);
            sb.append(key).append("=").append(value).append("&");
        }
        // Drops the trailing '&'. With an empty map the builder stays empty and "" is returned.
        if (sb.length() > 1) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    protected void trackApiException(ApiException exception) {
        // The library's own handling runs first. Only exceptions that carry a cause are logged
        // here.
        super.trackApiException(exception);
        Throwable throwable = exception.getCause();
        if(null == throwable){
            return;
        }
        // The logged text is "API异常-" plus the exception message, a full-width colon, and the
        // cause's full stack trace.
        String msg= "API异常-"+exception.getMessage()+"：" + getStackTrace(throwable);
        // Unlike saveApiRequestLog, there is no filter on the API name here; mApiName is passed as
        // it is.
        HttpEventListener.saveApiRequestLog(mApiName, msg);
    }

    /**
     * 从Throwable中获取异常堆栈信息
     */
    private String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            // Writes the stack trace into the StringWriter and returns its text.
            throwable.printStackTrace(printWriter);
            return writer.toString();
        } catch (Exception e) {
            return "no stack info";
        } finally {
            // StringWriter.close declares IOException, which is why the ignored catch is needed.
            try {
                printWriter.close();
                writer.close();
            } catch (IOException ignore) {

            }
        }
    }

    /**
     * 网络请求失败
     *
     * @param msg 错误异常或者提示信息
     */
    protected void onError(String msg) {
    }

    /**
     * 网络请求成功
     *
     * @param t 服务器返回数据
     */
    protected abstract void onSuccess(T t);

    /**
     * 点击失败页面
     * 重写该方法获取多次请求候的点击事件
     */
    public void onFailureClick() {

    }
}
