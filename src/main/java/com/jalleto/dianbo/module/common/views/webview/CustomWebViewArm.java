package com.jalleto.dianbo.module.common.views.webview;

/**
 * CustomWebView 交给宿主页面处理的事件：权限申请、语音、下载、加载错误、加载完成、分享按钮
 */
public interface CustomWebViewArm {

    /**
     * H5 要写日历（dianbo://insertCalendarEvent）
     */
    void checkCalendarPermissions();

    /**
     * H5 要开始语音识别（dianbo://startMicrophone）
     */
    void checkRecodeAudioPermissions();

    /**
     * 结束语音识别（dianbo://endMicrophone，或 WebView 离开窗口）
     */
    void stopRecodeAudio();

    /**
     * 页面要下载 apk
     */
    void downloadApk(String url);

    /**
     * 页面（http 地址，已去掉参数）加载失败
     */
    void onReceivedError(String failingUrl, String description, String errorCode);

    /**
     * 加载进度超过 60%
     */
    void onPageFinished();

    /**
     * H5 设置了分享数据：shareEnable 1 可分享，0 不可
     */
    void showShareBtn(int shareEnable);
}
