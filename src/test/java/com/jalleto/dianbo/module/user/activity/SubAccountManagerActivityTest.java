/*
 * Robolectric tests of the sub-account manager against AppTestServer. The server is restarted once
 * for the class, and before each test UserInfoCache is cleared, then each test signs in with its
 * own number. One test adds a sub-account through the title button and deletes it through its row,
 * each after confirming the dialog, checking both the list and the server. The other marks a
 * sub-account in use directly through UserApiService, then checks that deleting it is refused and
 * that it stays on both sides.
 */
package com.jalleto.dianbo.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.calterel.xiaoyu.shopppingguide.AppTestServer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Managing sub-accounts: the list, adding one and deleting one, each after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountManagerActivityTest {

    @BeforeClass
    public static void startServer() {
        AppTestServer.restart();
    }

    @Before
    public void setUp() {
        // The cache is cleared rather than the whole process reset; each test then signs in for
        // itself.
        UserInfoCache.getInstance().clearCache(RuntimeEnvironment.getApplication());
    }

    private static SubAccountManagerActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SubAccountManagerActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SubAccountManagerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SubAccountManagerActivity.class, started).setup().get();
    }

    private static RecyclerView list(SubAccountManagerActivity activity) {
        // The RecyclerView sits inside refreshRv; it is measured and laid out on each call so
        // getChildAt returns laid-out rows even inside repeated waits.
        RecyclerView list = activity.getBinding().refreshRv.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps "确定" in the confirmation the page shows (a CommonPopDialog). */
    private static void confirm(SubAccountManagerActivity activity) {
        // Idling runs the pending fragment transaction so the dialog exists before the search for
        // the sure button.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View sure = ((DialogFragment) fragment).getDialog().findViewById(R.id.common_pop_dialog_sure_btn);
                if (sure != null) {
                    sure.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no confirmation shown");
    }

    @Test
    public void listsAddsAndDeletesSubAccounts() throws Exception {
        // A new salesman: no sub-accounts yet.
        AppTestServer.signIn("13900000034");
        // The API is used beside the screen to read back what the server holds.
        UserApiService api = RxHttpUtils.createApi(UserApiService.class);
        SubAccountManagerActivity activity = open();
        AppTestServer.waitFor(() -> list(activity).getAdapter() != null);
        assertEquals(0, list(activity).getAdapter().getItemCount());

        // Add: confirm; the server keeps the new account and the list shows it.
        activity.findViewById(com.jalleto.dianbo.module.common.R.id.common_title_right).performClick();
        // The title button opens a confirmation; the account is added only after sure is tapped.
        confirm(activity);
        AppTestServer.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The server holds exactly one sub-account, and its nickname is what the first row shows.
        List<SubAccountModel> kept = api.getSubAccount().blockingFirst().getData();
        assertEquals(1, kept.size());
        // getChildAt(0) is the first laid-out row, which is position 0 because the list has not
        // scrolled.
        View row = list(activity).getChildAt(0);
        assertEquals(kept.get(0).getNickname(), ((TextView) row.findViewById(R.id.name_tv)).getText().toString());

        // Delete: confirm; it is gone from the list and from the server.
        row.findViewById(R.id.delete_bt).performClick();
        // Deleting also asks for a confirmation first.
        confirm(activity);
        AppTestServer.waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        BaseModel<List<SubAccountModel>> after = api.getSubAccount().blockingFirst();
        // An empty result may come back as null data or as an empty list; both count as deleted.
        assertTrue(after.getData() == null || after.getData().isEmpty());
    }

    @Test
    public void aSubAccountInUseIsNotDeleted() throws Exception {
        AppTestServer.signIn("13900000035");
        UserApiService api = RxHttpUtils.createApi(UserApiService.class);
        // The sub-account is added and put in use through the API before the screen opens, so its
        // first load already shows it in use.
        SubAccountModel sub = api.addAccount(UserInfoCache.getInstance().getUserId()).blockingFirst().getData();
        assertTrue(api.useSubAccount(sub.getId()).blockingFirst().isSuccess());
        SubAccountManagerActivity activity = open();
        AppTestServer.waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 1);

        list(activity).getChildAt(0).findViewById(R.id.delete_bt).performClick();
        confirm(activity);
        // The refusal arrives as a toast from the server's reply.
        AppTestServer.waitFor(() -> "子账号正在使用中，无法删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The row stays on the screen and on the server.
        assertEquals(1, api.getSubAccount().blockingFirst().getData().size());
    }
}
