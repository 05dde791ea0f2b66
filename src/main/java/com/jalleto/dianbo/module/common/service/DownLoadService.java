/*
 * Downloads an APK from a URL passed in the intent and shows progress in a notification when
 * notifications are enabled. When the download completes, it opens the system installer, but only
 * if the file's package name and signatures match the running app. Callers use
 * startDownLoadService, which stores the URL under the APK_URL extra. onHandleIntent calls
 * initNotification before subscribing, so mManager and mBuilder exist before the observer's
 * callbacks use them. onStar posts DOWN_START to a main-looper handler for the start toast, and
 * every notification step reuses NOTIFY_ID, so one notification is updated and later cancelled.
 */
package com.jalleto.dianbo.module.common.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.allen.library.download.DownloadObserver;
import com.allen.library.download.DownloadRetrofit;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.SystemUtils;

import java.io.File;
import java.util.Arrays;

public class DownLoadService extends IntentService {

    /**
     * Extra key for the download URL; startDownLoadService writes it and onHandleIntent reads it.
     */
    private static final String APK_URL = "DOWN_LOAD_URL";
    private static final String TAG = DownLoadService.class.getSimpleName();
    private static final String DEFAULT_CHANNEL_NAME = "版本更新";
    private static final String DEFAULT_CHANNEL_ID = "appUpdate";
    private static final String APK_NAME = "dianbo.apk";
    /**
     * FileProvider authority used by installApk on Android N and later; getUriForFile throws if no
     * provider with this authority is declared.
     */
    private static final String AUTHORITIES = "com.xiaoyubobo.guide.fileprovider";
    private static final int DOWN_START = 31;
    /**
     * The observer's float progress is truncated to int against this maximum, so 42.7 is shown as
     * 42.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * The start, progress and cancel steps all share this id, so updates replace one notification
     * instead of adding new ones.
     */
    private static final int NOTIFY_ID = 1011;
    /**
     * Stays null, as does mBuilder, when SystemUtils.isOpenNotify() is false, because
     * initNotification returns before setting either.
     */
    private NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Bound to the main looper so the toast runs on the UI thread, whichever thread sends
     * DOWN_START.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWN_START) {
                ToastUtils.showToast(R.string.download_begin);
            }
        }
    };

    /**
     * Each call queues another intent; IntentService handles queued intents one at a time on its
     * worker thread.
     */
    public static void startDownLoadService(Context context, String url) {
        Intent mIntent = new Intent(context, DownLoadService.class);
        mIntent.putExtra(APK_URL, url);
        context.startService(mIntent);
    }

    public DownLoadService() {
        super(TAG);
    }

    /**
     * The name argument is ignored; TAG is always used.
     */
    public DownLoadService(String name) {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService can deliver a null intent, so nothing is downloaded in that case.
        if (EmptyUtil.isEmpty(intent)) {
            return;
        }
        // Must come before subscribe, because the callbacks below read the fields this sets.
        initNotification();
        DownloadRetrofit.downloadFile(intent.getStringExtra(APK_URL))
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new DownloadObserver(APK_NAME) {

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure, only the progress notification is removed and no install is
                        // attempted.
                        if (EmptyUtil.isNotEmpty(mManager)) {
                            mManager.cancel(NOTIFY_ID);
                        }
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath) {
                        // When the download is done, the notification is removed first. The
                        // installer opens only if the signature check passes; otherwise the file
                        // is left and nothing is shown.
                        if (done) {
                            if (EmptyUtil.isNotEmpty(mManager)) {
                                mManager.cancel(NOTIFY_ID);
                            }
                            //安装APK
                            File apkFile = new File(filePath);
                            if (isSignedLikeThisApp(apkFile)) {
                                installApk(AUTHORITIES, apkFile);
                            }
                        } else {
                            // Re-posts the same builder with the new progress under NOTIFY_ID.
                            if (EmptyUtil.isNotEmpty(mManager) && EmptyUtil.isNotEmpty(mBuilder)) {
                                mBuilder.setProgress(MAX_PROGRESS, (int) progress, false);
                                mManager.notify(NOTIFY_ID, mBuilder.build());
                            }
                        }
                    }

                    @Override
                    protected void onStar() {
                        mHandler.sendEmptyMessage(DOWN_START);
                        if (EmptyUtil.isNotEmpty(mManager)) {
                            mManager.notify(NOTIFY_ID, mBuilder.build());
                        }
                    }
                });
    }

    private void initNotification() {
        if (!SystemUtils.isOpenNotify()) {
            return;
        }
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and later, the channel is created before the builder, because notifications posted
        // under a channel id need that channel to exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            afterO(mManager);
        }
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = getNotificationChannelId();
        }
        mBuilder = new NotificationCompat.Builder(this, channelId);
        // The built Notification is discarded here; the builder keeps these settings and is
        // rebuilt on each notify call.
        mBuilder.setProgress(MAX_PROGRESS, 0, false)
                .setSmallIcon(getApplicationInfo().icon)
                .setAutoCancel(false)
                .setContentText(getString(R.string.download_ing))
                .build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void afterO(NotificationManager manager) {
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setShowBadge(true);
        manager.createNotificationChannel(channel);
    }

    public void installApk(String authorities,File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(DownLoadService.this,
                    authorities, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String getNotificationChannelId() {
        return DEFAULT_CHANNEL_ID;
    }

}
