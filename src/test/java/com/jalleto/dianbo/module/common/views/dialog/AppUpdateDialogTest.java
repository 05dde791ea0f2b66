/*
 * Shows AppUpdateDialog over an AccountWithdrawCompleteActivity host and checks two version types:
 * type 1 shows the optional layout and on update hands off to DownLoadService, which the test then
 * runs until it opens the package installer; type 3 survives back and finishes the host when
 * declined. version() builds VersionInfo through Gson from a JsonObject, with the download address
 * on AppTestServer. Before the service runs, the update test registers archive info for the
 * download path that matches the app's package and signature, then polls for the progress
 * notification and waits for the install intent.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalleto.dianbo.module.common.databinding.DialogAppUpdateLayoutBinding;
import com.jalleto.dianbo.module.common.models.VersionInfo;
import com.jalleto.dianbo.module.common.service.DownLoadService;
import com.jalleto.dianbo.module.user.activity.AccountWithdrawCompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipFile;

/** The update prompt: its notes, optional versus forced, and "立即更新" downloading through DownLoadService to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {

    /**
     * Activity whose FragmentManager shows the dialog; the forced-update test expects it to
     * finish.
     */
    private AccountWithdrawCompleteActivity host;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Starts the server without the restart the other test classes use, then resets process
        // state.
        AppTestServer.start();
        AppTestServer.freshProcess();
        // FileProvider keeps each authority's roots for the process; this test's files live in
        // new directories, as a new process would see them.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // target on the next line.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        host = Robolectric.buildActivity(AccountWithdrawCompleteActivity.class).setup().get();
    }

    /**
     * type and now drive what the dialog shows; remark is HTML, and address is built from now, so
     * version 1.6.0 downloads files/xiaoyuguide-1.6.0.apk.
     */
    private static VersionInfo version(int type, String now) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("now", now);
        json.addProperty("remark", "<p>1. 首页新增排行榜入口</p>");
        json.addProperty("address", AppTestServer.start().baseUrl() + "files/xiaoyuguide-" + now + ".apk");
        return new Gson().fromJson(json, VersionInfo.class);
    }

    private AppUpdateDialog show(VersionInfo info) {
        AppUpdateDialog dialog = AppUpdateDialog.newInstance(info);
        dialog.show(host.getSupportFragmentManager());
        // DialogFragment.show commits its transaction asynchronously, so the main looper is
        // drained before the dialog or its binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void updateDownloadsThroughTheServiceAndOpensTheInstaller() throws Exception {
        AppUpdateDialog dialog = show(version(1, "1.6.0"));
        DialogAppUpdateLayoutBinding binding = dialog.getBinding();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("发现新版本 V1.6.0", binding.appVersionTvTitle.getText().toString());
        // The HTML paragraph is rendered as plain text, so after trimming only its content
        // remains.
        assertEquals("1. 首页新增排行榜入口", binding.txtContent.getText().toString().trim());
        assertEquals(View.VISIBLE, binding.appVersionTvChecked.getVisibility());
        assertEquals("以后再说", binding.appVersionBtnCancel.getText().toString());

        binding.appVersionBtnUpdate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing update dismisses the dialog, so the fragment no longer holds one.
        assertNull(dialog.getDialog());
        Application app = RuntimeEnvironment.getApplication();
        // At this point the service is only recorded as started; it is run below once the package
        // manager is primed.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());

        // The device's package manager reads the downloaded archive as this app signed with its key.
        Signature key = new Signature("0a0b0c0d");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        // The path the service is expected to write; archive info is registered for exactly this
        // path before the service runs.
        File apk = new File(app.getExternalFilesDir(null), "dianbo.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts the progress notification from its worker thread; the file's end is
        // reported on the main looper, which stays paused until then.
        for (int i = 0; i < 500 && shadowOf(notifications).getNotification(1011) == null; i++) {
            // At most 500 sleeps of 10 ms, about five seconds, before the assertion below reports
            // a missing notification.
            Thread.sleep(10);
        }
        Notification progress = shadowOf(notifications).getNotification(1011);
        assertNotNull(progress);
        assertEquals("appUpdate", progress.getChannelId());
        // Progress is reported on a 0 to 100 scale.
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        // The installer is started only after the download ends, so the test waits for it.
        AppTestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // By the time the installer starts, the progress notification has been cancelled.
        assertNull(shadowOf(notifications).getNotification(1011));
        // The APK is shared as a content URI under this FileProvider authority, whose cached roots
        // were cleared in setUp.
        assertEquals("com.xiaoyubobo.guide.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/dianbo.apk"));
        // Opens the downloaded file as a zip to show it is the 1.6.0 archive served for this
        // version.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("META-INF/version.properties")).readAllBytes(),
                    StandardCharsets.UTF_8).contains("versionName=1.6.0"));
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndDecliningClosesTheApp() {
        // Type 3 hides the checkbox and turns the cancel button into an exit button.
        AppUpdateDialog dialog = show(version(3, "1.5.0"));
        DialogAppUpdateLayoutBinding binding = dialog.getBinding();
        assertEquals(View.GONE, binding.appVersionTvChecked.getVisibility());
        assertEquals("退出应用", binding.appVersionBtnCancel.getText().toString());

        // Back is ignored, so the dialog still shows after the looper drains.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        binding.appVersionBtnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        // Declining starts no download.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
